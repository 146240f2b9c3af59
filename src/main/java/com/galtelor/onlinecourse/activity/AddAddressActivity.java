/*
 * Screen for entering a new delivery address or editing an existing one, chosen by the
 * "activityType" intent extra, which is either "addAddress" or "changeAddress". onCreate binds the
 * views and fills the form from the passed AddressList in edit mode. It then loads the province,
 * city and district tree from the cityData.json asset into three parallel lists and installs the
 * click handlers. Choosing a region in the three-level picker stores the province, city and area
 * codes. Saving checks that every field is filled, asks whether the address should be the default,
 * then sends an add or update request and closes the screen on success. In edit mode a delete row
 * sends a delete request and closes the screen after a short delay.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtelor.byrun.pickerview.builder.OptionsPickerBuilder;
import com.galtelor.byrun.pickerview.listener.OnOptionsSelectListener;
import com.galtelor.byrun.pickerview.view.OptionsPickerView;
import com.galtelor.byrun.wheelview.ProvinceModel;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.AddressList;
import com.galtelor.onlinecourse.beans.JsonBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.GetJsonDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class AddAddressActivity extends BaseActivity {
    private EditText eT_receiver, eT_phoneNumber, eT_detailAddress;
    private TextView title_tv, preserve, checkAddress;
    /**
     * 所有省
     */
    private List<ProvinceModel> options1Items = new ArrayList<>();
    /**
     * Index-aligned with options1Items: entry i holds the cities of province i. In options3Items,
     * entry i then c holds the districts of city c in province i. The picker callback relies on
     * this alignment.
     */
    private List<List<ProvinceModel.CityModel>> options2Items = new ArrayList<>();
    private List<List<List<ProvinceModel.CityModel.DistrictModel>>> options3Items = new ArrayList<>();
    /**
     * Form values are copied in when save is tapped and sent later by addAddress or changeAddress.
     * addressId is only filled in edit mode.
     */
    private String addressId, receiver, phoneNum, detailAddress;
    private String activityType;          //判断添加或者修改地址
    /**
     * These are the two values activityType is compared with. Any other value sets no title,
     * leaves the delete row visible and makes the default dialog send no request.
     */
    private String typeAdd = "addAddress";
    private String typeChange = "changeAddress";
    /**
     * Region codes stay null until the picker is used or edit mode loads them. Saving requires all
     * three to be non-null.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Sent to the server as "1" for the default address and "0" otherwise. The default dialog sets
     * it just before the request.
     */
    private String isDefault = "0";
    private LinearLayout delete_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        HelpToolsUtil.showFullScreen(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23 (M), so the dark status bar
        // icons and the layout drawn under the status bar are only requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        HelpToolsUtil.showFullScreenTitleBar(this);
        // The caller must pass this extra, because equals is called on it directly below and in
        // initData.
        activityType = getIntent().getStringExtra("activityType");
        initView();
        initData();
        // The region lists must be filled before the picker can be opened, since initPicker reads
        // them as they are.
        initJsonData();
        if (activityType.equals(typeChange)) {
            initData();
        }
        initClick();
    }

    /**
     * Delay in milliseconds between a successful delete and closing the screen.
     */
    private static final long DELAY = 2000;

    /**
     * Reads the asset as a JSON array of provinces, where each province has a childs list of
     * cities and each city has a childs list of districts. It then splits that tree into the three
     * parallel picker lists. For example, if province 0 has two cities with 3 and 5 districts,
     * options2Items gets a 2-entry list at index 0 and options3Items gets two lists of sizes 3 and
     * 5 at index 0.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "cityData.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**添加省份数据
         */
        Gson gson = new Gson();
        Type listType = new TypeToken<List<ProvinceModel>>() {
        }.getType();
        List<ProvinceModel> provinceBeanList = gson.fromJson(JsonData, listType);
        System.out.println(123123);
        // The list Gson returned replaces the field's initial empty list rather than being added
        // to it.
        options1Items = provinceBeanList;

        for (int i = 0; i < provinceBeanList.size(); i++) {//遍历省份
            List<List<ProvinceModel.CityModel.DistrictModel>> options3Items_02 = new ArrayList<>();
            /**
             * 添加城市数据
             */
            options2Items.add(provinceBeanList.get(i).getChilds());
            for (int c = 0; c < provinceBeanList.get(i).getChilds().size(); c++) {//遍历该省份的所有城市
                /**
                 * 添加地区数据
                 */
                options3Items_02.add(provinceBeanList.get(i).getChilds().get(c).getChilds());
            }
            options3Items.add(options3Items_02);
        }
        System.out.println(123123);
    }

    /**
     * Parses each array element on its own into a JsonBean. Any exception, such as malformed JSON,
     * stops the loop and returns only the entries parsed up to that point. An unparsable string
     * gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Edit mode only; it needs the "AddressListBean" serializable extra. It also loads the stored
     * region codes, so saving without reopening the picker keeps the old region. The shown region
     * text is the three names joined with no separator.
     */
    private void initData() {
        if (activityType.equals(typeChange)) {
            AddressList addressListBean = (AddressList) getIntent().getSerializableExtra("AddressListBean");
            addressId = addressListBean.getAddressId();
            eT_receiver.setText(addressListBean.getReceiver());
            eT_phoneNumber.setText(addressListBean.getPhoneNum());
            eT_detailAddress.setText(addressListBean.getDetailAddress());
            checkAddress.setText(addressListBean.getProvinceName() + addressListBean.getCityName() + addressListBean.getAreaName());
            provinceId = addressListBean.getProvinceId();
            cityId = addressListBean.getCityId();
            areaId = addressListBean.getAreaId();
        }
    }

    /**
     * Sets the title by mode. The delete row is hidden only when adding, because there is no
     * address to delete yet.
     */
    private void initView() {
        eT_receiver = findViewById(R.id.edit_receiver);
        eT_phoneNumber = findViewById(R.id.edit_phone);
        eT_detailAddress = findViewById(R.id.edit_detailAddress);

        delete_ll = findViewById(R.id.delete_ll);
        preserve = findViewById(R.id.preserve);
        checkAddress = findViewById(R.id.checkAddress);
        title_tv = findViewById(com.baijiayun.live.ui.R.id.title_tv);
        if (typeChange.equals(activityType)) {
            title_tv.setText("修改收货地址");
        } else if (typeAdd.equals(activityType)) {
            title_tv.setText("添加收货地址");
            delete_ll.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        delete_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
            }
        });
        checkAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is dismissed before the picker is built, so it does not stay
                // over the wheels.
                hideInput(AddAddressActivity.this, checkAddress);
                initPicker();
            }
        });
        preserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are read at tap time, so whatever is in the fields then is what the
                // request sends.
                receiver = eT_receiver.getText().toString();
                phoneNum = eT_phoneNumber.getText().toString();
                detailAddress = eT_detailAddress.getText().toString();
                // Only exactly empty strings are rejected, so a field holding just spaces passes.
                // The region codes must all have been set by the picker or by edit mode.
                if (!"".equals(receiver) && !"".equals(phoneNum) && !"".equals(detailAddress) && provinceId != null && cityId != null && areaId != null) {
                    preserveDialog();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastHelper.showToastCenterLong(AddAddressActivity.this, "请完善数据后再提交");
                        }
                    });
                }
            }
        });
    }

    /**
     * 保存默认收货地址
     */
    private void preserveDialog() {
        // Centered dialog with a transparent window background. Both buttons set isDefault,
        // dismiss the dialog and then send the request that matches the mode.
        final Dialog preserveDialog = new Dialog(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.default_addres_dialog, null);
        preserveDialog.setContentView(view);
        Window w1 = preserveDialog.getWindow();
        w1.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params1 = w1.getAttributes();
        w1.setAttributes(params1);
        preserveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        preserveDialog.show();
        TextView tv_Default = view.findViewById(R.id.tv_Default);  //是默认地址  1
        TextView tv_noDefault = view.findViewById(R.id.tv_noDefault); //不是  0
        tv_Default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefault = "1";
                preserveDialog.dismiss();
                if (activityType.equals(typeAdd)) {
                    addAddress();
                } else if (activityType.equals(typeChange)) {
                    changeAddress();
                }
            }
        });
        tv_noDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDefault = "0";
                preserveDialog.dismiss();
                if (activityType.equals(typeAdd)) {
                    addAddress();
                } else if (activityType.equals(typeChange)) {
                    changeAddress();
                }
            }
        });
    }

    /**
     * Sends an update for addressId with all form values and the default flag. The call runs on a
     * new thread and its result is handled on the main thread. On success it shows a toast and
     * closes the screen. When the server reports failure, a toast appears and the form stays open
     * for another try.
     */
    private void changeAddress() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onUpdateAddress(addressId, provinceId, cityId, areaId, receiver, phoneNum, detailAddress, isDefault)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A reactive-streams Subscriber gets nothing until it requests; one item
                        // is requested for the single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            ToastHelper.showToastCenterLong(AddAddressActivity.this, "修改地址成功！");
                            finish();
                        } else {
                            ToastHelper.showToastCenterLong(AddAddressActivity.this, "修改失败，请重试。");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as changeAddress, but it sends no addressId and uses the add endpoint.
     */
    private void addAddress() {//添加收货地址
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onAddAddress(provinceId, cityId, areaId, receiver, phoneNum, detailAddress, isDefault)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            ToastHelper.showToastCenterLong(AddAddressActivity.this, "添加地址成功！");
                            finish();
                        } else {
                            ToastHelper.showToastCenterLong(AddAddressActivity.this, "添加失败，请重试。");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除对话框
     */
    private void deleteDialog() {
        // Asks for confirmation before deleting the address loaded in edit mode. Cancel only
        // closes the dialog.
        final Dialog deleteDialog = new Dialog(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.delete_addres_dialog, null);
        deleteDialog.setContentView(view);
        Window w3 = deleteDialog.getWindow();
        w3.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params3 = w3.getAttributes();
        w3.setAttributes(params3);
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        deleteDialog.show();
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行删除操作
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                        .onDeleteAddress(addressId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult>() {

                            @Override
                            public void onSubscribe(Subscription s) {
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult baseHttpResult) {
                                // The dialog is only dismissed on success. When the server reports
                                // failure, the dialog stays open and no message is shown.
                                if (baseHttpResult.isSuccess()) {
                                    deleteDialog.dismiss();
                                    ToastHelper.showToastCenterLong(AddAddressActivity.this, "删除成功");
                                    // The timer fires once, after DELAY (2000 ms), so the success
                                    // toast is shown before the screen closes.
                                    Timer timer = new Timer();
                                    timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {                 //执行任务
                                            finish();
                                        }
                                    }, DELAY);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * 地址选择器
     */
    private void initPicker() {//条件选择器初始化
        // The callback returns one index per wheel. For example, indices 2, 0 and 4 select
        // province 2, its first city and that city's fifth district. Their codes are stored for
        // saving and their names are joined into the region text. Each tap builds a new picker.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                ProvinceModel provinceModel = options1Items.get(options1);
                ProvinceModel.CityModel cityModel = options2Items.get(options1).get(options2);
                ProvinceModel.CityModel.DistrictModel districtModel = options3Items.get(options1).get(options2).get(options3);
                provinceId = provinceModel.getCode();
                cityId = cityModel.getCode();
                areaId = districtModel.getCode();
                checkAddress.setText(provinceModel.getName() + cityModel.getName() + districtModel.getName());
                System.out.println(123123);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)               //设置分割线的颜色
                .setTextColorCenter(Color.BLACK)            //设置选中项的颜色
                .setContentTextSize(20)                     //设置滚轮文字大小
                .build();
        // The three lists are passed in the same nested order that the callback above indexes
        // into.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 隐藏输入框
     *
     * @param context 上下文
     * @param view    view
     */
    private static void hideInput(Context context, View view) {
        // Uses the view's window token to find which window's keyboard to close; flag 0 means no
        // extra conditions.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

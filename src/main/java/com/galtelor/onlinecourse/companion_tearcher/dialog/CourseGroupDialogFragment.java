/*
 * Shows a bottom-anchored dialog that lists course chat groups so the user can join one. The
 * groups come in as a JSON string under the argument key "GroupInfoList"; Gson parses it into
 * GroupByCourseAndMenberResultBean items, which are handed with a GroupViewModel to
 * GroupByCourseAdapter. A tap on a group in the adapter is forwarded by position to this dialog's
 * own optional listener, and then the dialog closes. The style is set in onCreate, before the
 * dialog is built, while the window size, position and animation are set in onCreateView, and the
 * views are looked up before the adapter is attached.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.wildfire.chat.kit.group.GroupViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.companion_tearcher.adapter.GroupByCourseAdapter;
import com.galtelor.onlinecourse.result.GroupByCourseAndMenberResultBean;
import com.galtelor.onlinecourse.util.ScaleUtils;

import java.util.List;

//IM加入课程群组
public class CourseGroupDialogFragment extends DialogFragment {
    private View view;
    private Context mContext;
    private FrameLayout flDialogClose;
    private RecyclerView recyclerView;

    /**
     * Optional; if it is null a group tap just closes the dialog.
     */
    private OnItemClickListener onItemClickListener;//客户端加群的回调
    private GroupViewModel groupViewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置样式
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Full width, 300 dp high converted to pixels, pinned to the bottom of the screen, and
        // animated with a bottom-to-top style.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ScaleUtils.dip2px(inflater.getContext(), 300);
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.bottomToTopAnim;
        window.setAttributes(lp);
        // A ColorDrawable with no color is transparent, replacing the theme's window background.
        window.setBackgroundDrawable(new ColorDrawable());
        view = inflater.inflate(R.layout.dialog_course_group, null);
        ButterKnife.bind(this, view);
        mContext = inflater.getContext();
        // initView has to come first, because initData sets the adapter on the RecyclerView that
        // initView looks up.
        initView();

        initData();
        return view;
    }

    private void initView() {

        flDialogClose = (FrameLayout) view.findViewById(R.id.fl_dialog_close);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        flDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    //RecyclerView 展示 课程群组，以供添加群聊
    private void initData() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it lasts only as
        // long as the dialog does.
        groupViewModel = ViewModelProviders.of(this).get(GroupViewModel.class);
        Gson gson = new Gson();
        //通过Gson的fromJson将Json数据转换成课程群组列表
        List<GroupByCourseAndMenberResultBean> items = gson.fromJson(getArguments().getString("GroupInfoList"), new TypeToken<List<GroupByCourseAndMenberResultBean>>() {}.getType());
        GroupByCourseAdapter adapter = new GroupByCourseAdapter(items, groupViewModel);
        recyclerView.setAdapter(adapter);
        //IM的加入群聊点击后的回调
        adapter.setOnItemClickListener(new GroupByCourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The owner's listener hears the tap first, then the dialog dismisses itself
                // whether or not a listener is set.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
                dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}

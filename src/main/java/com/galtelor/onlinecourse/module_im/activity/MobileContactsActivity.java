/*
 * Matches the phone's contacts against registered members. initData checks the contacts permission
 * and either reads the contacts at once or asks for the permission; onRequestPermissionsResult
 * resumes on grant. loadContacts turns the normalized numbers into longs for SquarePresenter.
 * showContacts merges the reply with the local map: members come first, and the remaining contacts
 * follow as plain entries with member id "0". The adapter's two callbacks either send a friend
 * request through IMHelper or open an SMS app with an invitation.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.adapter.MobileContactsAdapter;
import com.galtelor.onlinecourse.module_im.bean.ContactsMemberEntity;
import com.galtelor.onlinecourse.module_im.bean.MemberEntity;
import com.galtelor.onlinecourse.module_im.presenter.SquarePresenter;
import com.galtelor.onlinecourse.module_im.wf.session.IMHelper;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机通讯录：读取通讯录里的手机号，查出其中已注册的成员（可加好友），其余的可短信邀请。
 */
public class MobileContactsActivity extends IMBaseActivity {
    /**
     * Lets onRequestPermissionsResult tell this request apart from others.
     */
    private static final int REQUEST_READ_CONTACTS = 101;

    private MobileContactsAdapter adapter;
    private View emptyLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mobile_contacts;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        emptyLayout = findViewById(R.id.empty_layout);
        RecyclerView recyclerView = findViewById(R.id.id_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MobileContactsAdapter(this);
        adapter.setOnClickListener(new MobileContactsAdapter.OnClickListener() {
            @Override
            public void onAddFriend(int position, MemberEntity entity) {
                // On success the tapped row gets friend status 1 and a toast; a failure only shows
                // the error text.
                IMHelper.getInstance().addFriend(entity.getMemberId(), "", new IMHelper.ImCallback() {
                    @Override
                    public void onSuccess() {
                        adapter.updateFriendStatus(position, 1);
                        ToastHelper.showToastCenterShort(MobileContactsActivity.this, "已申请");
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        ToastHelper.showToastCenterShort(MobileContactsActivity.this, errMsg);
                    }
                });
            }

            @Override
            public void onInviteFriend(int position, MemberEntity entity) {
                // The smsto: URI with the contact's number opens an SMS app addressed to them, and
                // sms_body fills in the invitation text with this app's name.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + entity.getPhoneNum()));
                intent.putExtra("sms_body", "我在用" + getString(R.string.app_name) + "学习，一起来吧！");
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_CONTACTS) {
            // An empty result array, as when the request is interrupted, counts as a denial and
            // shows the empty view.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadContacts();
            } else {
                ToastHelper.showToastCenterShort(this, "未获得通讯录权限");
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /** 通讯录里的手机号（11 位数字）和名字，按号码去重 */
    private Map<String, String> readContacts() {
        Map<String, String> contacts = new LinkedHashMap<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Columns are read by index in projection order: 0 is the name, 1 is the number. A null
        // cursor ends the loop at once, and try-with-resources closes the cursor, skipping a null
        // one.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Strips everything but digits, then keeps the last 11. For example, "+86
                // 139-1234-5678" becomes "8613912345678" and then "13912345678"; shorter numbers
                // are dropped.
                String number = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("\\D", "");
                if (number.length() > 11) {
                    number = number.substring(number.length() - 11);
                }
                // The first name seen for a number wins, and LinkedHashMap keeps the numbers in
                // cursor order.
                if (number.length() == 11 && !contacts.containsKey(number)) {
                    contacts.put(number, cursor.getString(0));
                }
            }
        }
        return contacts;
    }

    private void loadContacts() {
        Map<String, String> contacts = readContacts();
        if (contacts.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        List<Long> phones = new ArrayList<>();
        for (String number : contacts.keySet()) {
            // Every key is exactly 11 digits, so parsing cannot fail and the value fits in a long.
            phones.add(Long.parseLong(number));
        }
        new SquarePresenter().getContactsMemberList(phones, new DataRequestCallBack<List<MemberEntity>>() {
            @Override
            public void onSuccessful(List<MemberEntity> members) {
                showContacts(contacts, members);
            }

            @Override
            public void onFailed(String msg) {
                // On failure every contact is shown as a non-member, so the list still appears.
                showContacts(contacts, null);
            }
        });
    }

    /** 已注册的成员在前，其余联系人在后 */
    private void showContacts(Map<String, String> contacts, List<MemberEntity> members) {
        List<ContactsMemberEntity> list = new ArrayList<>();
        // Copied so that removing matched numbers leaves the caller's map unchanged.
        Map<String, String> others = new LinkedHashMap<>(contacts);
        if (members != null) {
            for (MemberEntity member : members) {
                // Removal matches the member's phone string exactly against the 11-digit keys;
                // members keep the reply's order.
                others.remove(member.getPhoneNum());
                list.add(new ContactsMemberEntity(member));
            }
        }
        for (Map.Entry<String, String> contact : others.entrySet()) {
            MemberEntity entity = new MemberEntity();
            // Member id "0", the contact's name and the number are all a non-member row carries.
            entity.setMemberId("0");
            entity.setMemberName(contact.getValue());
            entity.setPhoneNum(contact.getKey());
            list.add(new ContactsMemberEntity(entity));
        }
        adapter.setData(list);
        // loadContacts never passes an empty map here, so the list has at least one row and this
        // hides the empty view.
        emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

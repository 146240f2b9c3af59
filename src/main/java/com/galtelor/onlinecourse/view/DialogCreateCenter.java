package com.galtelor.onlinecourse.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The creator application form as a dialog: real name, phone, education, city and strengths.
 * Submitting checks that each is filled in (first blank one is named in a toast), then hands the
 * trimmed values to the listener and closes.
 */
public class DialogCreateCenter {

    public interface OnApplyListener {
        void onApplyListener(String realName, String phoneNum, String education, String city, String advantage);
    }

    private static final DialogCreateCenter INSTANCE = new DialogCreateCenter();

    public static DialogCreateCenter getInstance() {
        return INSTANCE;
    }

    private DialogCreateCenter() {
    }

    public void applyUp(Activity activity, OnApplyListener listener) {
        Dialog dialog = new Dialog(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("申请成为创作者");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        EditText name = field(activity, root, "请填写您的真实姓名", InputType.TYPE_CLASS_TEXT);
        EditText phone = field(activity, root, "请输入手机号", InputType.TYPE_CLASS_PHONE);
        EditText education = field(activity, root, "请输入学历水平", InputType.TYPE_CLASS_TEXT);
        EditText city = field(activity, root, "所在城市", InputType.TYPE_CLASS_TEXT);
        EditText advantage = field(activity, root, "请输入您的优势", InputType.TYPE_CLASS_TEXT);
        TextView submit = new TextView(activity);
        submit.setText("提交申请");
        submit.setTextColor(Color.WHITE);
        submit.setBackgroundColor(Color.parseColor("#338DFC"));
        submit.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));
        lp.topMargin = pad;
        root.addView(submit, lp);
        submit.setOnClickListener(v -> {
            for (EditText e : new EditText[]{name, phone, education, city, advantage}) {
                if (TextUtils.isEmpty(e.getText().toString().trim())) {
                    Toast.makeText(activity, e.getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            dialog.dismiss();
            listener.onApplyListener(name.getText().toString().trim(), phone.getText().toString().trim(),
                    education.getText().toString().trim(), city.getText().toString().trim(), advantage.getText().toString().trim());
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private static EditText field(Activity activity, LinearLayout root, String hint, int inputType) {
        EditText edit = new EditText(activity);
        edit.setHint(hint);
        edit.setInputType(inputType);
        edit.setTextSize(15);
        root.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return edit;
    }
}

/*
 * Shows a list of team-invite records, one row per team, and turns user taps into calls on a
 * host-supplied callback. Binding goes through ViewHolder.init. It first sorts the team's members
 * into the leader, the other members and the current user. It then picks the action button's label
 * and colour from the team status and the user's take status. Last, it fills either the summary
 * lines or a nested detail list. A button tap switches on the label that init set and usually
 * opens a two-button dialog, whose buttons close it and then call the clickInter methods, so
 * setClickInter must run before those taps. The Context is held only weakly, and every inflation,
 * image load, dialog and activity start reads it at that moment.
 */
package com.galtelor.onlinecourse.module_event.team_invite.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_event.team_invite.TeamInviteDetailActivity;
import com.galtelor.onlinecourse.module_event.team_invite.model.InviteRecordListBean;
import com.galtelor.onlinecourse.payment.adapter.PayInfoAreaAdapter;
import com.galtelor.onlinecourse.payment.model.MspecEntity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能描述：邀请记录
 */


public class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.BaseHolder> {

    /**
     * Backing list for the rows. clearAll, addData and setData change it in place, and it is
     * replaced only in their null branches, so getItemCount and onBindViewHolder always read the
     * same list object.
     */
    private List<InviteRecordListBean> dataList = new ArrayList<>();

    /**
     * Weak so the adapter does not keep the Context alive. Every use calls get() with no null
     * check, so rows must only be created, bound or tapped while the Context still exists.
     */
    protected WeakReference<Context> reference;

    public InviteRecordAdapter(Context context) {
        reference = new WeakReference<>(context);
    }

    /**
     * Receiver for the dialog button actions. It is not checked for null before use, so a dialog
     * button that reaches it before setClickInter has run throws a NullPointerException.
     */
    private clickInter clickInter;

    public void setClickInter(com.galtelor.onlinecourse.module_event.team_invite.fragment.InviteRecordAdapter.clickInter clickInter) {
        this.clickInter = clickInter;
    }

    /**
     * Leaves the list empty in both branches and redraws every row, so the RecyclerView shows
     * nothing afterwards.
     */
    public void clearAll() {
        if (dataList != null) {
            dataList.clear();
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the current rows and rebinds all of them, not only the new ones. For example, 10
     * rows plus 5 gives 15 rows, and all 15 are bound again. A null argument throws from addAll.
     */
    public void addData(List<InviteRecordListBean> data) {
        if (dataList != null) {
            dataList.addAll(data);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not reach the adapter until the next setData or addData.
     */
    public void setData(List<InviteRecordListBean> data) {
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(data);
            notifyDataSetChanged();
        } else {
            dataList = new ArrayList<>();
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one view type, so every row gets the full ViewHolder even though the declared
        // type is BaseHolder.
        return new ViewHolder(LayoutInflater.from(reference.get()).inflate(R.layout.activity_team_invite_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InviteRecordAdapter.BaseHolder holder, int position) {
        // This check always passes for holders made by onCreateViewHolder above. It only guards
        // the cast.
        if (holder instanceof InviteRecordAdapter.ViewHolder) {
            ((InviteRecordAdapter.ViewHolder) holder).init(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Callbacks for the dialog buttons. inviteAction runs from the confirm button of the end-team
     * and invite-friends dialogs, finishAction from their second button, and takeAction from the
     * confirm button of the claim dialog.
     */
    public interface clickInter {

        public void inviteAction(InviteRecordListBean infoBean);

        public void finishAction(InviteRecordListBean infoBean);

        public void takeAction(InviteRecordListBean infoBean);

    }

    /**
     * Builds a centred dialog on a transparent background from the team_invite_dialog layout, with
     * one message and two labelled buttons. Each button closes the dialog before running its
     * listener. Passing an empty listener gives a button that only closes.
     */
    private void inviteDialog(String msg, String commit, String concel, View.OnClickListener commitAction, View.OnClickListener cancelAction) {
        final Dialog dialog = new Dialog(reference.get(), R.style.theme_dialog);
        View v = LayoutInflater.from(reference.get()).inflate(R.layout.team_invite_dialog, null);
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        TextView modify_dialog_content = v.findViewById(R.id.dialog_info);
        modify_dialog_content.setText(msg);

        TextView dialog_pay = v.findViewById(R.id.tv_commit);
        dialog_pay.setText(commit);
        dialog_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing first means the dialog is already gone when the callback runs, even if
                // that callback opens another screen.
                dialog.dismiss();
                commitAction.onClick(view);
            }
        });

        TextView dialog_cancel = v.findViewById(R.id.tv_cancel);
        dialog_cancel.setText(concel);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelAction.onClick(view);
            }
        });

        // The size is set after show() by rewriting the window attributes: dis_297 wide and
        // dis_162 tall, taken from resources in pixels.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = reference.get().getResources().getDimensionPixelOffset(R.dimen.dis_162);
        params.width = reference.get().getResources().getDimensionPixelOffset(R.dimen.dis_297);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Plain base type that serves as the adapter's holder type parameter. It adds nothing to
     * RecyclerView.ViewHolder.
     */
    class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one row's views plus per-row state: infoBean, showHeadList, leaderBean and mineBean.
     * init rewrites this state on every bind and the click listeners read it, so a tap always acts
     * on the record bound most recently to this holder.
     */
    class ViewHolder extends BaseHolder {

        ImageView course_img;
        TextView course_name_tv;

        TextView course_tip_tv;

        TextView course_price_tv;

        LinearLayout mid_ll;

        ImageView me_head;

        /**
         * Five fixed avatar slots. checkHead fills them in order with non-leader members and
         * leaves the rest showing the add icon.
         */
        ImageView add_head_img_1, add_head_img_2, add_head_img_3, add_head_img_4, add_head_img_5;

        TextView msg_tv_1, msg_tv_2;

        TextView action_btn;

        RecyclerView info_recyclerview;

        InviteRecordListBean infoBean;

        /**
         * Nested adapter for the label/value detail rows. It is created once per holder and
         * refilled or cleared on each bind.
         */
        private PayInfoAreaAdapter docAdapter;

        public ViewHolder(View view) {
            super(view);

            course_img = view.findViewById(R.id.course_img);
            course_name_tv = view.findViewById(R.id.course_name_tv);
            course_tip_tv = view.findViewById(R.id.course_tip_tv);
            course_price_tv = view.findViewById(R.id.course_price_tv);
            mid_ll = view.findViewById(R.id.mid_ll);

            add_head_img_1 = view.findViewById(R.id.add_head_img_1);
            add_head_img_2 = view.findViewById(R.id.add_head_img_2);
            add_head_img_3 = view.findViewById(R.id.add_head_img_3);
            add_head_img_4 = view.findViewById(R.id.add_head_img_4);
            add_head_img_5 = view.findViewById(R.id.add_head_img_5);
            msg_tv_1 = view.findViewById(R.id.msg_tv_1);
            msg_tv_2 = view.findViewById(R.id.msg_tv_2);
            action_btn = view.findViewById(R.id.action_btn);
            info_recyclerview = view.findViewById(R.id.info_recyclerview);


            // The detail list is vertical, and nested scrolling is off so it scrolls with the
            // outer list rather than on its own.
            info_recyclerview.setLayoutManager(new LinearLayoutManager(reference.get(), LinearLayoutManager.VERTICAL, false));
            info_recyclerview.setNestedScrollingEnabled(false);
            docAdapter = new PayInfoAreaAdapter(reference.get());
            info_recyclerview.setAdapter(docAdapter);

            // A tap anywhere on the row opens the detail screen for the team id of the record
            // bound last.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    TeamInviteDetailActivity.start(reference.get(), infoBean.getTeamId());
                }
            });

            action_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dispatches on the text init put on the button, so each label here must match
                    // the strings in init exactly. Text that matches no case does nothing.
                    switch (action_btn.getText().toString()) {
                        case "立即领取":
                            // The count is the number of non-leader members. For example, 3
                            // members and validDays "9" give a message naming 3 friends and 9
                            // days. At exactly 5 members the text instead states the 5-person cap.
                            String s0 = "已成功邀请" + showHeadList.size() + "位好友，可获得" + mineBean.getValidDays()+ "天限时免费";
                            if (showHeadList.size() == 5) {
                                s0 = "已成功邀请5位用户，可获得" + mineBean.getValidDays() + "天限时免费\n（当前已达到邀请上限）";
                            }
                            InviteRecordAdapter.this.inviteDialog(s0, "立即领取", "我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    clickInter.takeAction(infoBean);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });
                            break;

                        case "直接领取":
                            // Here the days are the member count times 3, so 2 members give 6
                            // days. The confirm button calls inviteAction, and the second button,
                            // labelled as a direct claim, calls finishAction.
                            String s = "已成功邀请" + showHeadList.size() + "位好友，可获得" + showHeadList.size() * 3 + "天限时免费，您确定要结束组队吗？";
                            InviteRecordAdapter.this.inviteDialog(s, "继续邀请", "直接领取", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    clickInter.inviteAction(infoBean);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    clickInter.finishAction(infoBean);
                                }
                            });

                            break;

                        // Needs no dialog and opens the same detail screen as a row tap.
                        case "再次组队":
                            TeamInviteDetailActivity.start(reference.get(), infoBean.getTeamId());
                            break;

                        case "结束组队":
                            // Reached only when the current user leads a team that no one has
                            // joined. The confirm button keeps inviting and the second button ends
                            // the team.
                            String ss = "暂无用户加入组队，您确定要结束组队吗？";
                            InviteRecordAdapter.this.inviteDialog(ss, "继续邀请", "结束组队", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    clickInter.inviteAction(infoBean);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    clickInter.finishAction(infoBean);
                                }
                            });

                            break;
                        case "邀请好友":
                            // The message and the confirm label are the same text. The second
                            // button only closes the dialog.
                            InviteRecordAdapter.this.inviteDialog(
                                    "邀请好友","邀请好友","我知道了", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    clickInter.inviteAction(infoBean);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            break;

                    }
                }
            });
        }

        /**
         * Team members other than the leader, in server order. checkHead clears and refills it on
         * every bind, and its size drives the counts shown in messages and dialogs.
         */
        List<InviteRecordListBean.TfmemberDTO> showHeadList = new ArrayList<>();

        /**
         * The member whose memberType is "1". If several match, the last one in the list wins. It
         * is not reset between binds.
         */
        InviteRecordListBean.TfmemberDTO leaderBean;

        /**
         * The member entry whose id equals the cached id of the signed-in user. Like leaderBean,
         * it is not reset between binds.
         */
        InviteRecordListBean.TfmemberDTO mineBean;

        /**
         * checkHead must run first, because every status branch reads leaderBean, mineBean or
         * showHeadList. Both message lines are hidden first, and only beforGet shows them again.
         * For any other status value, only that hiding happens, and the button and detail list
         * keep whatever an earlier bind set.
         */
        @SuppressLint("SetTextI18n")
        public void init(InviteRecordListBean dataBean) {
            infoBean = dataBean;
            course_name_tv.setText(dataBean.getCourseName());
            Glide.with(reference.get()).asBitmap().load(dataBean.getPrdImageUrl()).into(course_img);

            checkHead(dataBean);
            msg_tv_1.setVisibility(View.GONE);
            msg_tv_2.setVisibility(View.GONE);


            // Status "0" gives a grey button. The leader gets an end-team label when nobody has
            // joined and a direct-claim label otherwise. Everyone else gets a blue invite-friends
            // button.
            if ("0".equals(dataBean.getTeamStatus())) {
                action_btn.setBackgroundResource(R.drawable.invite_btn_grey);
                action_btn.setTextColor(Color.parseColor("#666666"));
                // Compares member ids, so the leader and the current user can be the same entry.
                if (leaderBean.getMemberId().equals(mineBean.getMemberId())) {
                    // 组队中
                    if (showHeadList.size() == 0) {
                        action_btn.setText("结束组队");
                    } else {
                        action_btn.setText("直接领取");
                    }
                } else {
                    // 邀请好友
                    action_btn.setText("邀请好友");
                    action_btn.setBackgroundResource(R.drawable.invite_btn_blue);
                    action_btn.setTextColor(Color.parseColor("#FFFFFF"));
                }

                beforGet(dataBean);
            } else if ("1".equals(dataBean.getTeamStatus())) {
                // 领取
                action_btn.setBackgroundResource(R.drawable.invite_btn_blue);
                action_btn.setTextColor(Color.parseColor("#FFFFFF"));
                action_btn.setVisibility(View.VISIBLE);
                // Take status "0" means this user has not claimed yet. That shows the claim button
                // and the summary lines, and any other value shows the completed detail rows.
                if ("0".equals(mineBean.getTakeStatus())) {
                    action_btn.setText("立即领取");
                    beforGet(dataBean);
                } else {
                    action_btn.setText("再次组队");
                    afterGet(dataBean);
                }

            } else if ("2".equals(dataBean.getTeamStatus())) {
                // 失败
                action_btn.setBackgroundResource(R.drawable.invite_btn_blue);
                action_btn.setTextColor(Color.parseColor("#FFFFFF"));
                action_btn.setVisibility(View.VISIBLE);
                action_btn.setText("再次组队");
                shibai(dataBean);
            }

        }

        /**
         * Loops over every member once. It assigns leader or non-leader, and separately checks
         * whether the member is the current user, so one member can be both the leader and
         * mineBean. It then resets all five slots to the add icon before loading avatars, so a
         * recycled row never keeps faces from a previous team.
         */
        private void checkHead(InviteRecordListBean beans) {
            showHeadList.clear();
            List<InviteRecordListBean.TfmemberDTO> members = beans.getTfmember();
            for (int i = 0; i < members.size(); i++) {
                InviteRecordListBean.TfmemberDTO memberDTO = members.get(i);
                if ("1".equals(memberDTO.getMemberType())) {
                    leaderBean = memberDTO;
                } else {
                    showHeadList.add(memberDTO);
                }
                // Calls equals on the cached id, which must therefore be non-null whenever a row
                // is bound.
                if (ACacheDataUtil.getInstance().getMemberId().equals(memberDTO.getMemberId())) {
                    mineBean = memberDTO;
                }
            }

            Glide.with(reference.get()).asBitmap().load(R.drawable.invite_head_add).into(add_head_img_1);
            Glide.with(reference.get()).asBitmap().load(R.drawable.invite_head_add).into(add_head_img_2);
            Glide.with(reference.get()).asBitmap().load(R.drawable.invite_head_add).into(add_head_img_3);
            Glide.with(reference.get()).asBitmap().load(R.drawable.invite_head_add).into(add_head_img_4);
            Glide.with(reference.get()).asBitmap().load(R.drawable.invite_head_add).into(add_head_img_5);

            // Only indices 0 to 4 have a slot, so a sixth member or later is counted but not
            // drawn. For example, 2 members put circle-cropped avatars in slots 1 and 2 and leave
            // slots 3 to 5 as the add icon.
            for (int i = 0; i < showHeadList.size(); i++) {
                if (i == 0) {
                    Glide.with(reference.get()).asBitmap().load(showHeadList.get(i).getMemberImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(add_head_img_1);
                } else if (i == 1) {
                    Glide.with(reference.get()).asBitmap().load(showHeadList.get(i).getMemberImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(add_head_img_2);
                } else if (i == 2) {
                    Glide.with(reference.get()).asBitmap().load(showHeadList.get(i).getMemberImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(add_head_img_3);
                } else if (i == 3) {
                    Glide.with(reference.get()).asBitmap().load(showHeadList.get(i).getMemberImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(add_head_img_4);
                } else if (i == 4) {
                    Glide.with(reference.get()).asBitmap().load(showHeadList.get(i).getMemberImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(add_head_img_5);
                }
            }
        }

        /**
         * Shows the avatar row and both message lines. For example, 2 members and validDays "6"
         * report 2 joined and 6 days, followed by the end time. It clears the nested list so
         * detail rows from an earlier bind disappear.
         */
        @SuppressLint("SetTextI18n")
        private void beforGet(InviteRecordListBean beans) {
            msg_tv_1.setText("已加入" + showHeadList.size() + "人，可领取" + mineBean.getValidDays() + "天");

            msg_tv_2.setText("结束时间：" + beans.getEndTime());
            mid_ll.setVisibility(View.VISIBLE);
            msg_tv_1.setVisibility(View.VISIBLE);
            msg_tv_2.setVisibility(View.VISIBLE);
            docAdapter.clearAll();

        }

        @SuppressLint("SetTextI18n")
        private void afterGet(InviteRecordListBean beans) {
            mid_ll.setVisibility(View.INVISIBLE);
            msg_tv_1.setVisibility(View.GONE);
            msg_tv_1.setVisibility(View.GONE);
            List<MspecEntity> list = new ArrayList<>();

            list.add(new MspecEntity("实付款", "¥0.00"));
            list.add(new MspecEntity("优惠", "组队观看"));
            list.add(new MspecEntity("组队编号", beans.getTeamCode()));
            list.add(new MspecEntity("创建时间", beans.getCreateTime()));
            list.add(new MspecEntity("领取时间", mineBean.getTakeTime()));

            // The take time must parse with this pattern in the default time zone. The expiry is
            // that moment plus validDays calendar days, with Calendar handling month and year
            // rollover. For example, validDays "7" gives the same clock time seven days later.
            SimpleDateFormat input_sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = input_sdf.parse(mineBean.getTakeTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // validDays must be a plain integer string, or parseInt throws a
                // NumberFormatException and the bind fails.
                calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(mineBean.getValidDays()));

                list.add(new MspecEntity("失效时间", HelpToolsUtil.getTimeyyyyMMddHHmmss(calendar.getTime())));

            } catch (ParseException e) {
                // A take time that does not match the pattern turns into an unchecked exception,
                // so the bind fails instead of showing the row without an expiry.
                throw new RuntimeException(e);
            }



            docAdapter.setData(list);
        }

        /**
         * Same layout as afterGet, but the claim and expiry rows hold a fixed placeholder, so no
         * date parsing happens and nothing from mineBean is read.
         */
        private void shibai(InviteRecordListBean beans) {
            mid_ll.setVisibility(View.INVISIBLE);
            msg_tv_1.setVisibility(View.GONE);
            msg_tv_2.setVisibility(View.GONE);
            List<MspecEntity> list = new ArrayList<>();

            list.add(new MspecEntity("实付款", "¥0.00"));
            list.add(new MspecEntity("优惠", "组队观看"));
            list.add(new MspecEntity("组队编号", beans.getTeamCode()));
            list.add(new MspecEntity("创建时间", beans.getCreateTime()));
            list.add(new MspecEntity("领取时间", "未领取"));
            list.add(new MspecEntity("失效时间", "未领取"));

            docAdapter.setData(list);
        }

    }


    /*
     * 静态class
     * */
    public static class chatMsgBean {

        /**
         * Plain data holder with package-private fields. avatar is set by the three-argument
         * constructor and has no getter or setter.
         */
        String name;

        String msg;

        String avatar;

        public chatMsgBean(String name, String msg, String avatar) {
            this.name = name;
            this.msg = msg;
            this.avatar = avatar;
        }
        /**
         * Leaves name, msg and avatar null until the setters are called.
         */
        public chatMsgBean() {
        }

        /**
         * Leaves avatar null.
         */
        public chatMsgBean(String name, String msg) {
            this.name = name;
            this.msg = msg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

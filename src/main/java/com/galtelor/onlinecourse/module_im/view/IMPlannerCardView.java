/*
 * Shows a planner card at the top of a chat. Each refreshView overload maps its data source into
 * the same five display values, and show writes them into views that are looked up once in the
 * constructor. Both listener setters return the card, so calls can be chained.
 */
package com.galtelor.onlinecourse.module_im.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.payment.model.PlannerInfoEntity;
import com.galtelor.onlinecourse.studymate.entity.StudyMateTeacherItem;

/**
 * 聊天页顶部的规划师卡片：头像、名字、评分、帮助人数、简介和"购买服务"按钮。
 */
public class IMPlannerCardView extends FrameLayout {
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView scoreView;
    private final TextView helpView;
    private final TextView descView;
    private final TextView studyView;

    public IMPlannerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this FrameLayout makes the inflated children its own, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_im_planner_card, this, true);
        avatarView = findViewById(R.id.iv_planner_avatar);
        nameView = findViewById(R.id.tv_planner_name);
        scoreView = findViewById(R.id.tv_planner_score);
        helpView = findViewById(R.id.tv_planner_help);
        descView = findViewById(R.id.tv_planner_desc);
        studyView = findViewById(R.id.tv_planner_study);
    }

    public void refreshView(StudyMateTeacherItem item) {
        // This source already supplies display-ready score and help strings, so they are shown
        // unchanged.
        show(item.getAvatar(), item.getName(), item.getScoreShow(), item.getHelpShow(), item.getDesc());
    }

    public void refreshView(PlannerInfoEntity entity) {
        // Score and help count are wrapped in fixed text here. For example, a score of 4.5 and a
        // help count of 12 show as "评分:4.5" and "帮助了12人".
        show(entity.getImageUrl(), entity.getUserName(), "评分:" + entity.getScore(),
                "帮助了" + entity.getHelpCount() + "人", entity.getTeacherDesc());
    }

    private void show(String avatar, String name, String score, String help, String desc) {
        // The default avatar shows while the image loads and stays if the load fails.
        Glide.with(this).load(avatar).placeholder(R.mipmap.avatar_def).error(R.mipmap.avatar_def).into(avatarView);
        nameView.setText(name);
        scoreView.setText(score);
        helpView.setText(help);
        descView.setText(desc);
    }

    public IMPlannerCardView setStudyClickListener(OnClickListener listener) {
        studyView.setOnClickListener(listener);
        return this;
    }

    public IMPlannerCardView setUserIconClickListener(OnClickListener listener) {
        avatarView.setOnClickListener(listener);
        return this;
    }
}

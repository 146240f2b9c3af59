/*
 * Binds the views of the team settings screen to fields of TeamSettingActivity and later releases
 * them. The two-argument constructor looks up each id under the given root view and stores the
 * result in the matching activity field. The one-argument constructor passes the activity window's
 * decor view as that root. unbind drops the activity reference and nulls every bound field, and
 * can succeed only once per binding object.
 */
package com.galtelor.onlinecourse.module_im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.galtelor.onlinecourse.R;

public class TeamSettingActivity_ViewBinding implements Unbinder {
    /**
     * A non-null target marks the bindings as live; unbind uses it to tell a first call from a
     * repeated one.
     */
    private TeamSettingActivity target;

    /**
     * Relies on the decor view, so it must run after the activity has set its content view; before
     * that none of the ids are in the hierarchy and the first lookup throws.
     */
    public TeamSettingActivity_ViewBinding(TeamSettingActivity teamSettingActivity) {
        this(teamSettingActivity, teamSettingActivity.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
     * under view or the view found is not of the given class. A layout that drops or retypes any
     * of these ids therefore stops the constructor at that field, and fields assigned before it
     * keep their values.
     */
    public TeamSettingActivity_ViewBinding(TeamSettingActivity teamSettingActivity, View view) {
        this.target = teamSettingActivity;
        teamSettingActivity.ivBack = Utils.findRequiredViewAsType(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        // The layout's view with this id must be a ContactAvatarView or a subclass, or the type
        // check fails.
        teamSettingActivity.ivIcon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'ivIcon'", ContactAvatarView.class);
        teamSettingActivity.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        teamSettingActivity.tvInviteOtherValue = Utils.findRequiredViewAsType(view, R.id.tvInviteOtherValue, "field 'tvInviteOtherValue'", TextView.class);
        teamSettingActivity.tvUpdateInfoValue = Utils.findRequiredViewAsType(view, R.id.tvUpdateInfoValue, "field 'tvUpdateInfoValue'", TextView.class);
        // All three switches must be SwitchCompat in the layout; a view of another switch class
        // fails the type check.
        teamSettingActivity.swSessionPin = Utils.findRequiredViewAsType(view, R.id.swSessionPin, "field 'swSessionPin'", SwitchCompat.class);
        teamSettingActivity.swMessageTip = Utils.findRequiredViewAsType(view, R.id.swMessageTip, "field 'swMessageTip'", SwitchCompat.class);
        teamSettingActivity.swTeamMute = Utils.findRequiredViewAsType(view, R.id.swTeamMute, "field 'swTeamMute'", SwitchCompat.class);
        teamSettingActivity.tvHistory = Utils.findRequiredViewAsType(view, R.id.tvHistory, "field 'tvHistory'", TextView.class);
        teamSettingActivity.tvCount = Utils.findRequiredViewAsType(view, R.id.tvCount, "field 'tvCount'", TextView.class);
        teamSettingActivity.rvMemberList = Utils.findRequiredViewAsType(view, R.id.rvMemberList, "field 'rvMemberList'", RecyclerView.class);
        teamSettingActivity.ivAdd = Utils.findRequiredViewAsType(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        teamSettingActivity.tvMember = Utils.findRequiredViewAsType(view, R.id.tvMember, "field 'tvMember'", TextView.class);
        teamSettingActivity.tvQuit = Utils.findRequiredViewAsType(view, R.id.tvQuit, "field 'tvQuit'", TextView.class);
        teamSettingActivity.tvReport = Utils.findRequiredViewAsType(view, R.id.tvReport, "field 'tvReport'", TextView.class);
        // ConstraintLayout groups hold no children; they let the activity show or hide all views
        // they reference with a single visibility call.
        teamSettingActivity.nicknameGroup = Utils.findRequiredViewAsType(view, R.id.nicknameGroup, "field 'nicknameGroup'", Group.class);
        teamSettingActivity.teamMuteGroup = Utils.findRequiredViewAsType(view, R.id.teamMuteGroup, "field 'teamMuteGroup'", Group.class);
        // findRequiredView takes no class, so bg3 and bg4 are typed as plain View and any widget
        // with the id is accepted.
        teamSettingActivity.bg3 = Utils.findRequiredView(view, R.id.bg3, "field 'bg3'");
        teamSettingActivity.inviteGroup = Utils.findRequiredViewAsType(view, R.id.inviteGroup, "field 'inviteGroup'", Group.class);
        teamSettingActivity.updateGroup = Utils.findRequiredViewAsType(view, R.id.updateGroup, "field 'updateGroup'", Group.class);
        teamSettingActivity.bg4 = Utils.findRequiredView(view, R.id.bg4, "field 'bg4'");
        teamSettingActivity.tvTeamNickname = Utils.findRequiredViewAsType(view, R.id.tvTeamNickname, "field 'tvTeamNickname'", TextView.class);
        teamSettingActivity.tvInviteOtherPermission = Utils.findRequiredViewAsType(view, R.id.tvInviteOtherPermission, "field 'tvInviteOtherPermission'", TextView.class);
        teamSettingActivity.tvUpdateInfoPermission = Utils.findRequiredViewAsType(view, R.id.tvUpdateInfoPermission, "field 'tvUpdateInfoPermission'", TextView.class);
        teamSettingActivity.joinTeamGroup = Utils.findRequiredViewAsType(view, R.id.joinTeamGroup, "field 'joinTeamGroup'", Group.class);
        teamSettingActivity.tvJoinTeamValue = Utils.findRequiredViewAsType(view, R.id.tvJoinTeamValue, "field 'tvJoinTeamValue'", TextView.class);
        teamSettingActivity.tvJoinTeamPermission = Utils.findRequiredViewAsType(view, R.id.tvJoinTeamPermission, "field 'tvJoinTeamPermission'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target is read into a local and cleared before the fields are nulled, so a second call
        // finds null and reaches the throw instead of clearing again.
        TeamSettingActivity teamSettingActivity = this.target;
        if (teamSettingActivity != null) {
            this.target = null;
            teamSettingActivity.ivBack = null;
            teamSettingActivity.ivIcon = null;
            teamSettingActivity.tvName = null;
            teamSettingActivity.tvInviteOtherValue = null;
            teamSettingActivity.tvUpdateInfoValue = null;
            teamSettingActivity.swSessionPin = null;
            teamSettingActivity.swMessageTip = null;
            teamSettingActivity.swTeamMute = null;
            teamSettingActivity.tvHistory = null;
            teamSettingActivity.tvCount = null;
            teamSettingActivity.rvMemberList = null;
            teamSettingActivity.ivAdd = null;
            teamSettingActivity.tvMember = null;
            teamSettingActivity.tvQuit = null;
            teamSettingActivity.tvReport = null;
            teamSettingActivity.nicknameGroup = null;
            teamSettingActivity.teamMuteGroup = null;
            teamSettingActivity.bg3 = null;
            teamSettingActivity.inviteGroup = null;
            teamSettingActivity.updateGroup = null;
            teamSettingActivity.bg4 = null;
            teamSettingActivity.tvTeamNickname = null;
            teamSettingActivity.tvInviteOtherPermission = null;
            teamSettingActivity.tvUpdateInfoPermission = null;
            teamSettingActivity.joinTeamGroup = null;
            teamSettingActivity.tvJoinTeamValue = null;
            teamSettingActivity.tvJoinTeamPermission = null;
            return;
        }
        // Reached only when unbind is called after an earlier call has already cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

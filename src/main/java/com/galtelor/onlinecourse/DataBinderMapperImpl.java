/*
 * Maps Android layout resource ids and view tags to the binding classes for this module's 102
 * layouts, for the androidx data binding runtime. A static table turns each R.layout id into a
 * dense internal id from 1 to 102. getDataBinder reads the root view's tag, splits the internal id
 * into blocks of fifty, and hands off to one of three switch methods that check the tag and
 * construct the matching BindingImpl. getLayoutId goes the other way, from tag string to layout
 * id, and convertBrIdToString names binding variable ids. Every table is filled in a static
 * initializer and only read afterwards, and the three layout tables must list the same layouts.
 */
package com.galtelor.onlinecourse;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtelor.onlinecourse.databinding.ActivityAddLighlightBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityAddNewLabelBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityAdminResultBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityApplyJoinBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityApplyJoinShopBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityAskQuestionDetailBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityBankListBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityBlackListBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityChatEvidenceBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityCombCourseDetailBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityCombCourseListBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityCompanionTeacherBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityCompanionTeacherCommentBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityCompanionTeacherDetailBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityCompanionTeacherServiceDetailBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityCompanyTeacherCoursePayBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityCourseEvaluateBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityCourseGuideNewBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityCoursewareListBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityCoursewareSearchBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityDocumentDetailBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityEditGroupInfoBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityEditInfoNewBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityEditSchoolBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityExchangeConfirmBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityFollowUserBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityGroupDetailBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityHomeCourseListBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityInviteCardBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityJoinIndexBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityJoinWayBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityLearnGuidanceBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityLearnPlanHomeBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityMaterialNewGuideBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityMe4BindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityMultipleCourseGuideBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityMyExchangeCodeBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityMyExchangeCodeWayBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityOrgListBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityPersonCenterBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityPlanOverviewDetailBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityQuestionMessageBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityRedAuthBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityRedBookCodeBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityReplayPeriodDetailBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityReviseInfoBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityShowPicListBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityStudyMateBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityStudyMateMatchSucBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityStudyMateStuCommentBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityStudyMateTeacherHomeBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityTeacherCertificatePreviewBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityTestRouterBindingImpl;
import com.galtelor.onlinecourse.databinding.ActivityThirdCenterV2BindingImpl;
import com.galtelor.onlinecourse.databinding.ContactListViewBindingImpl;
import com.galtelor.onlinecourse.databinding.DialogAskEveryoneBindingImpl;
import com.galtelor.onlinecourse.databinding.DialogAskInputBindingImpl;
import com.galtelor.onlinecourse.databinding.DialogMyCourseFilterBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentAnswerListBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentAskListBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentCombGuideIntroduceBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentCourseCommentBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentCoursewareListBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentFollowListBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentGuideIntroduceBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentGuideListV2BindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentHomeCourseItemBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentHomeCourseLevel1BindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentHomeCourseLevel2BindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentInviteListBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentMaterialGuideBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentMaterialMenuBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentMultipleGuideIntroduceBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentMyCourseBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentMyTableTimeBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentOnlyRecyclerviewBindingImpl;
import com.galtelor.onlinecourse.databinding.FragmentSearchRecBindingImpl;
import com.galtelor.onlinecourse.databinding.FramentHomeCourseLevel3BindingImpl;
import com.galtelor.onlinecourse.databinding.FriendContactViewHolderBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemCoursewareSubjectBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemDocumentLayoutBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemExamInLearnPlanBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemLearnGuidanceLayoutBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemLearnPlanBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemLearnPlanOverviewBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemListSearchFilterBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemListSearchHistoryBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemReplayPeriodCellBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemReplayPeriodLayoutBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemReplayPeriodPicBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemReplayPeriodRadioBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemReplayPeriodRadioCellBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemStudyMateDetailCommentBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemStudyMateMatchedBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemStudyMateStuCommentReplyBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemStudyMateTotalCommentBindingImpl;
import com.galtelor.onlinecourse.databinding.ItemStudyMateTypeBindingImpl;
import com.galtelor.onlinecourse.databinding.LayoutItemAnswerBindingImpl;
import com.galtelor.onlinecourse.databinding.LayoutItemAnswerCommentBindingImpl;
import com.galtelor.onlinecourse.databinding.LayoutSearchHistoryBindingImpl;
import com.galtelor.onlinecourse.databinding.LayoutSearchInputBindingImpl;
import com.galtelor.onlinecourse.databinding.TeamSelectorViewHolderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that answers only for the layouts listed here. A
 * layout id it does not know yields null from getDataBinder and 0 from getLayoutId. It keeps no
 * per-instance state, so every instance behaves the same, and the lookups it reads belong to the
 * class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 102 in the same order as the imports, with no gaps and no repeats.
   * 0 is never used because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as not listed. The number also picks the switch method, by (id - 1) / 50, so
   * renumbering moves a layout from one method to another.
   */
  private static final int LAYOUT_ACTIVITYADDLIGHLIGHT = 1;

  private static final int LAYOUT_ACTIVITYADDNEWLABEL = 2;

  private static final int LAYOUT_ACTIVITYADMINRESULT = 3;

  private static final int LAYOUT_ACTIVITYAPPLYJOIN = 4;

  private static final int LAYOUT_ACTIVITYAPPLYJOINSHOP = 5;

  private static final int LAYOUT_ACTIVITYASKQUESTIONDETAIL = 6;

  private static final int LAYOUT_ACTIVITYBANKLIST = 7;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 8;

  private static final int LAYOUT_ACTIVITYCHATEVIDENCE = 9;

  private static final int LAYOUT_ACTIVITYCOMBCOURSEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCOMBCOURSELIST = 11;

  private static final int LAYOUT_ACTIVITYCOMPANIONTEACHER = 12;

  private static final int LAYOUT_ACTIVITYCOMPANIONTEACHERCOMMENT = 13;

  private static final int LAYOUT_ACTIVITYCOMPANIONTEACHERDETAIL = 14;

  private static final int LAYOUT_ACTIVITYCOMPANIONTEACHERSERVICEDETAIL = 15;

  private static final int LAYOUT_ACTIVITYCOMPANYTEACHERCOURSEPAY = 16;

  private static final int LAYOUT_ACTIVITYCOURSEEVALUATE = 17;

  private static final int LAYOUT_ACTIVITYCOURSEGUIDENEW = 18;

  private static final int LAYOUT_ACTIVITYCOURSEWARELIST = 19;

  private static final int LAYOUT_ACTIVITYCOURSEWARESEARCH = 20;

  private static final int LAYOUT_ACTIVITYDOCUMENTDETAIL = 21;

  private static final int LAYOUT_ACTIVITYEDITGROUPINFO = 22;

  private static final int LAYOUT_ACTIVITYEDITINFONEW = 23;

  private static final int LAYOUT_ACTIVITYEDITSCHOOL = 24;

  private static final int LAYOUT_ACTIVITYEXCHANGECONFIRM = 25;

  private static final int LAYOUT_ACTIVITYFOLLOWUSER = 26;

  private static final int LAYOUT_ACTIVITYGROUPDETAIL = 27;

  private static final int LAYOUT_ACTIVITYHOMECOURSELIST = 28;

  private static final int LAYOUT_ACTIVITYINVITECARD = 29;

  private static final int LAYOUT_ACTIVITYJOININDEX = 30;

  private static final int LAYOUT_ACTIVITYJOINWAY = 31;

  private static final int LAYOUT_ACTIVITYLEARNGUIDANCE = 32;

  private static final int LAYOUT_ACTIVITYLEARNPLANHOME = 33;

  private static final int LAYOUT_ACTIVITYMATERIALNEWGUIDE = 34;

  /**
   * 35 keeps the digit from the resource name activity_me_4 and drops only the underscores; (35 -
   * 1) / 50 = 0 places it in the first block.
   */
  private static final int LAYOUT_ACTIVITYME4 = 35;

  private static final int LAYOUT_ACTIVITYMULTIPLECOURSEGUIDE = 36;

  private static final int LAYOUT_ACTIVITYMYEXCHANGECODE = 37;

  private static final int LAYOUT_ACTIVITYMYEXCHANGECODEWAY = 38;

  private static final int LAYOUT_ACTIVITYORGLIST = 39;

  private static final int LAYOUT_ACTIVITYPERSONCENTER = 40;

  private static final int LAYOUT_ACTIVITYPLANOVERVIEWDETAIL = 41;

  private static final int LAYOUT_ACTIVITYQUESTIONMESSAGE = 42;

  private static final int LAYOUT_ACTIVITYREDAUTH = 43;

  private static final int LAYOUT_ACTIVITYREDBOOKCODE = 44;

  private static final int LAYOUT_ACTIVITYREPLAYPERIODDETAIL = 45;

  private static final int LAYOUT_ACTIVITYREVISEINFO = 46;

  private static final int LAYOUT_ACTIVITYSHOWPICLIST = 47;

  private static final int LAYOUT_ACTIVITYSTUDYMATE = 48;

  private static final int LAYOUT_ACTIVITYSTUDYMATEMATCHSUC = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0, so activity_study_mate_stu_comment is
   * handled in internalGetViewDataBinding0 and is that method's final case.
   */
  private static final int LAYOUT_ACTIVITYSTUDYMATESTUCOMMENT = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so from here the cases live in
   * internalGetViewDataBinding1, up to id 100.
   */
  private static final int LAYOUT_ACTIVITYSTUDYMATETEACHERHOME = 51;

  private static final int LAYOUT_ACTIVITYTEACHERCERTIFICATEPREVIEW = 52;

  private static final int LAYOUT_ACTIVITYTESTROUTER = 53;

  /**
   * 54 is for activity_third_center_v2; the v2 stays in both the resource name and the tag, and
   * the constant loses only the underscores.
   */
  private static final int LAYOUT_ACTIVITYTHIRDCENTERV2 = 54;

  /**
   * From 55 on, the ids cover layouts whose names do not start with activity_, such as contact,
   * dialog, fragment, item and layout resources. They continue the same alphabetical order of
   * resource name as the ids above.
   */
  private static final int LAYOUT_CONTACTLISTVIEW = 55;

  private static final int LAYOUT_DIALOGASKEVERYONE = 56;

  private static final int LAYOUT_DIALOGASKINPUT = 57;

  private static final int LAYOUT_DIALOGMYCOURSEFILTER = 58;

  private static final int LAYOUT_FRAGMENTANSWERLIST = 59;

  private static final int LAYOUT_FRAGMENTASKLIST = 60;

  private static final int LAYOUT_FRAGMENTCOMBGUIDEINTRODUCE = 61;

  private static final int LAYOUT_FRAGMENTCOURSECOMMENT = 62;

  private static final int LAYOUT_FRAGMENTCOURSEWARELIST = 63;

  private static final int LAYOUT_FRAGMENTFOLLOWLIST = 64;

  private static final int LAYOUT_FRAGMENTGUIDEINTRODUCE = 65;

  private static final int LAYOUT_FRAGMENTGUIDELISTV2 = 66;

  private static final int LAYOUT_FRAGMENTHOMECOURSEITEM = 67;

  private static final int LAYOUT_FRAGMENTHOMECOURSELEVEL1 = 68;

  private static final int LAYOUT_FRAGMENTHOMECOURSELEVEL2 = 69;

  private static final int LAYOUT_FRAGMENTINVITELIST = 70;

  private static final int LAYOUT_FRAGMENTMATERIALGUIDE = 71;

  private static final int LAYOUT_FRAGMENTMATERIALMENU = 72;

  private static final int LAYOUT_FRAGMENTMULTIPLEGUIDEINTRODUCE = 73;

  private static final int LAYOUT_FRAGMENTMYCOURSE = 74;

  private static final int LAYOUT_FRAGMENTMYTABLETIME = 75;

  private static final int LAYOUT_FRAGMENTONLYRECYCLERVIEW = 76;

  private static final int LAYOUT_FRAGMENTSEARCHREC = 77;

  private static final int LAYOUT_FRAMENTHOMECOURSELEVEL3 = 78;

  private static final int LAYOUT_FRIENDCONTACTVIEWHOLDER = 79;

  private static final int LAYOUT_ITEMCOURSEWARESUBJECT = 80;

  private static final int LAYOUT_ITEMDOCUMENTLAYOUT = 81;

  private static final int LAYOUT_ITEMEXAMINLEARNPLAN = 82;

  private static final int LAYOUT_ITEMLEARNGUIDANCELAYOUT = 83;

  private static final int LAYOUT_ITEMLEARNPLAN = 84;

  private static final int LAYOUT_ITEMLEARNPLANOVERVIEW = 85;

  private static final int LAYOUT_ITEMLISTSEARCHFILTER = 86;

  private static final int LAYOUT_ITEMLISTSEARCHHISTORY = 87;

  private static final int LAYOUT_ITEMREPLAYPERIODCELL = 88;

  private static final int LAYOUT_ITEMREPLAYPERIODLAYOUT = 89;

  private static final int LAYOUT_ITEMREPLAYPERIODPIC = 90;

  private static final int LAYOUT_ITEMREPLAYPERIODRADIO = 91;

  private static final int LAYOUT_ITEMREPLAYPERIODRADIOCELL = 92;

  private static final int LAYOUT_ITEMSTUDYMATEDETAILCOMMENT = 93;

  private static final int LAYOUT_ITEMSTUDYMATEMATCHED = 94;

  private static final int LAYOUT_ITEMSTUDYMATESTUCOMMENTREPLY = 95;

  private static final int LAYOUT_ITEMSTUDYMATETOTALCOMMENT = 96;

  private static final int LAYOUT_ITEMSTUDYMATETYPE = 97;

  private static final int LAYOUT_LAYOUTITEMANSWER = 98;

  private static final int LAYOUT_LAYOUTITEMANSWERCOMMENT = 99;

  /**
   * 100 is the last id of the second block, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTSEARCHHISTORY = 100;

  /**
   * 101 and 102 fall in the third block, because (101 - 1) / 50 = 2, which is why
   * internalGetViewDataBinding2 holds just these two cases.
   */
  private static final int LAYOUT_LAYOUTSEARCHINPUT = 101;

  /**
   * 102 is the highest internal id and equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * to the tag-to-layout HashMap. A layout added after it would become 103 and still land in block
   * 2, because (103 - 1) / 50 = 2.
   */
  private static final int LAYOUT_TEAMSELECTORVIEWHOLDER = 102;

  /**
   * Maps an R.layout resource id to the internal id above. Resource ids are large and scattered,
   * so a SparseIntArray keeps them sorted and finds them by binary search. The initial capacity of
   * 102 equals the entry count. Looking up an id that is not listed gives 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(102);

  static {
    // Each put pairs a layout resource with its internal constant. SparseIntArray.put replaces the
    // value on a repeated key, so two entries with the same R.layout id would leave only the later
    // internal id reachable. This block, the switch cases and InnerLayoutIdLookup must name the
    // same 102 layouts for a tag to resolve all the way to a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_lighlight, LAYOUT_ACTIVITYADDLIGHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_label, LAYOUT_ACTIVITYADDNEWLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_result, LAYOUT_ACTIVITYADMINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_join, LAYOUT_ACTIVITYAPPLYJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_join_shop, LAYOUT_ACTIVITYAPPLYJOINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_question_detail, LAYOUT_ACTIVITYASKQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_list, LAYOUT_ACTIVITYBANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_evidence, LAYOUT_ACTIVITYCHATEVIDENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comb_course_detail, LAYOUT_ACTIVITYCOMBCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comb_course_list, LAYOUT_ACTIVITYCOMBCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_companion_teacher, LAYOUT_ACTIVITYCOMPANIONTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_companion_teacher_comment, LAYOUT_ACTIVITYCOMPANIONTEACHERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_companion_teacher_detail, LAYOUT_ACTIVITYCOMPANIONTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_companion_teacher_service_detail, LAYOUT_ACTIVITYCOMPANIONTEACHERSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_teacher_course_pay, LAYOUT_ACTIVITYCOMPANYTEACHERCOURSEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_evaluate, LAYOUT_ACTIVITYCOURSEEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_guide_new, LAYOUT_ACTIVITYCOURSEGUIDENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courseware_list, LAYOUT_ACTIVITYCOURSEWARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courseware_search, LAYOUT_ACTIVITYCOURSEWARESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_detail, LAYOUT_ACTIVITYDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_group_info, LAYOUT_ACTIVITYEDITGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_info_new, LAYOUT_ACTIVITYEDITINFONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_school, LAYOUT_ACTIVITYEDITSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_confirm, LAYOUT_ACTIVITYEXCHANGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_user, LAYOUT_ACTIVITYFOLLOWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_detail, LAYOUT_ACTIVITYGROUPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_course_list, LAYOUT_ACTIVITYHOMECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_card, LAYOUT_ACTIVITYINVITECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_index, LAYOUT_ACTIVITYJOININDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_way, LAYOUT_ACTIVITYJOINWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_guidance, LAYOUT_ACTIVITYLEARNGUIDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_plan_home, LAYOUT_ACTIVITYLEARNPLANHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_material_new_guide, LAYOUT_ACTIVITYMATERIALNEWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_4, LAYOUT_ACTIVITYME4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_course_guide, LAYOUT_ACTIVITYMULTIPLECOURSEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exchange_code, LAYOUT_ACTIVITYMYEXCHANGECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exchange_code_way, LAYOUT_ACTIVITYMYEXCHANGECODEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_org_list, LAYOUT_ACTIVITYORGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_center, LAYOUT_ACTIVITYPERSONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_overview_detail, LAYOUT_ACTIVITYPLANOVERVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_message, LAYOUT_ACTIVITYQUESTIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_auth, LAYOUT_ACTIVITYREDAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_book_code, LAYOUT_ACTIVITYREDBOOKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replay_period_detail, LAYOUT_ACTIVITYREPLAYPERIODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_revise_info, LAYOUT_ACTIVITYREVISEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_pic_list, LAYOUT_ACTIVITYSHOWPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_mate, LAYOUT_ACTIVITYSTUDYMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_mate_match_suc, LAYOUT_ACTIVITYSTUDYMATEMATCHSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_mate_stu_comment, LAYOUT_ACTIVITYSTUDYMATESTUCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_mate_teacher_home, LAYOUT_ACTIVITYSTUDYMATETEACHERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_certificate_preview, LAYOUT_ACTIVITYTEACHERCERTIFICATEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_router, LAYOUT_ACTIVITYTESTROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_center_v2, LAYOUT_ACTIVITYTHIRDCENTERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_list_view, LAYOUT_CONTACTLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_everyone, LAYOUT_DIALOGASKEVERYONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_input, LAYOUT_DIALOGASKINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_course_filter, LAYOUT_DIALOGMYCOURSEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_list, LAYOUT_FRAGMENTANSWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_list, LAYOUT_FRAGMENTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comb_guide_introduce, LAYOUT_FRAGMENTCOMBGUIDEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_comment, LAYOUT_FRAGMENTCOURSECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_courseware_list, LAYOUT_FRAGMENTCOURSEWARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_list, LAYOUT_FRAGMENTFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_introduce, LAYOUT_FRAGMENTGUIDEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_list_v2, LAYOUT_FRAGMENTGUIDELISTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_course_item, LAYOUT_FRAGMENTHOMECOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_course_level_1, LAYOUT_FRAGMENTHOMECOURSELEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_course_level_2, LAYOUT_FRAGMENTHOMECOURSELEVEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_list, LAYOUT_FRAGMENTINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_material_guide, LAYOUT_FRAGMENTMATERIALGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_material_menu, LAYOUT_FRAGMENTMATERIALMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_guide_introduce, LAYOUT_FRAGMENTMULTIPLEGUIDEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_course, LAYOUT_FRAGMENTMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_table_time, LAYOUT_FRAGMENTMYTABLETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_only_recyclerview, LAYOUT_FRAGMENTONLYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_rec, LAYOUT_FRAGMENTSEARCHREC);
    // frament_home_course_level_3 is entered under that exact resource name. Its internal id 78
    // sits in block 1, because (78 - 1) / 50 = 1, and its tag string must use the same spelling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frament_home_course_level_3, LAYOUT_FRAMENTHOMECOURSELEVEL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_contact_view_holder, LAYOUT_FRIENDCONTACTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_courseware_subject, LAYOUT_ITEMCOURSEWARESUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_layout, LAYOUT_ITEMDOCUMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exam_in_learn_plan, LAYOUT_ITEMEXAMINLEARNPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_guidance_layout, LAYOUT_ITEMLEARNGUIDANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_plan, LAYOUT_ITEMLEARNPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn_plan_overview, LAYOUT_ITEMLEARNPLANOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_search_filter, LAYOUT_ITEMLISTSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_search_history, LAYOUT_ITEMLISTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_replay_period_cell, LAYOUT_ITEMREPLAYPERIODCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_replay_period_layout, LAYOUT_ITEMREPLAYPERIODLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_replay_period_pic, LAYOUT_ITEMREPLAYPERIODPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_replay_period_radio, LAYOUT_ITEMREPLAYPERIODRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_replay_period_radio_cell, LAYOUT_ITEMREPLAYPERIODRADIOCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_mate_detail_comment, LAYOUT_ITEMSTUDYMATEDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_mate_matched, LAYOUT_ITEMSTUDYMATEMATCHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_mate_stu_comment_reply, LAYOUT_ITEMSTUDYMATESTUCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_mate_total_comment, LAYOUT_ITEMSTUDYMATETOTALCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_mate_type, LAYOUT_ITEMSTUDYMATETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_answer, LAYOUT_LAYOUTITEMANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_answer_comment, LAYOUT_LAYOUTITEMANSWERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_history, LAYOUT_LAYOUTSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_input, LAYOUT_LAYOUTSEARCHINPUT);
    // Last entry, internal id 102. The block runs once, when the class is first initialized,
    // before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_selector_view_holder, LAYOUT_TEAMSELECTORVIEWHOLDER);
  }

  /**
   * Handles internal ids 1 to 50. For a matching id it compares the view tag with the one tag
   * string expected for that layout, then either builds the binding on the given view or throws.
   * An id outside 1 to 50 reaches the end and returns null. getDataBinder only calls it for ids in
   * that range, so that call never takes the null path.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the internal id, not the resource id. The dense constants 1 to 50 are the
    // case labels, and getDataBinder has already turned the resource id into one of them.
    switch(internalId) {
      // Every case has the same shape: test the tag, then construct the binding or throw. For
      // example, internal id 1 with tag "layout/activity_add_lighlight_0" returns a new
      // ActivityAddLighlightBindingImpl, and the same id with any other tag throws.
      case  LAYOUT_ACTIVITYADDLIGHLIGHT: {
        // The literal is the receiver of equals, so the comparison is exact and case-sensitive,
        // and a tag that is not a String simply fails to match. A null tag would also fail here,
        // but getDataBinder has already rejected null.
        if ("layout/activity_add_lighlight_0".equals(tag)) {
          // The binding is built over the view that was passed in, and the caller's
          // DataBindingComponent is handed through unchanged. This method keeps no reference to
          // either.
          return new ActivityAddLighlightBindingImpl(component, view);
        }
        // Reached when the id is right but the tag is not the expected string. The message appends
        // the received tag, which shows which layout the view's tag actually names.
        throw new IllegalArgumentException("The tag for activity_add_lighlight is invalid. Received: " + tag);
      }
      // Id 2. The cases differ only in their tag string and binding class, so the tag and the
      // class in each case must name the same layout. A mismatched pair would still compile but
      // would build the wrong class for that layout.
      case  LAYOUT_ACTIVITYADDNEWLABEL: {
        if ("layout/activity_add_new_label_0".equals(tag)) {
          return new ActivityAddNewLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINRESULT: {
        if ("layout/activity_admin_result_0".equals(tag)) {
          return new ActivityAdminResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYJOIN: {
        if ("layout/activity_apply_join_0".equals(tag)) {
          return new ActivityApplyJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_join is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYJOINSHOP: {
        if ("layout/activity_apply_join_shop_0".equals(tag)) {
          return new ActivityApplyJoinShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_join_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASKQUESTIONDETAIL: {
        if ("layout/activity_ask_question_detail_0".equals(tag)) {
          return new ActivityAskQuestionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ask_question_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKLIST: {
        if ("layout/activity_bank_list_0".equals(tag)) {
          return new ActivityBankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHATEVIDENCE: {
        if ("layout/activity_chat_evidence_0".equals(tag)) {
          return new ActivityChatEvidenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_evidence is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMBCOURSEDETAIL: {
        if ("layout/activity_comb_course_detail_0".equals(tag)) {
          return new ActivityCombCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comb_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMBCOURSELIST: {
        if ("layout/activity_comb_course_list_0".equals(tag)) {
          return new ActivityCombCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comb_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANIONTEACHER: {
        if ("layout/activity_companion_teacher_0".equals(tag)) {
          return new ActivityCompanionTeacherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_companion_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANIONTEACHERCOMMENT: {
        if ("layout/activity_companion_teacher_comment_0".equals(tag)) {
          return new ActivityCompanionTeacherCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_companion_teacher_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANIONTEACHERDETAIL: {
        if ("layout/activity_companion_teacher_detail_0".equals(tag)) {
          return new ActivityCompanionTeacherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_companion_teacher_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANIONTEACHERSERVICEDETAIL: {
        if ("layout/activity_companion_teacher_service_detail_0".equals(tag)) {
          return new ActivityCompanionTeacherServiceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_companion_teacher_service_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPANYTEACHERCOURSEPAY: {
        if ("layout/activity_company_teacher_course_pay_0".equals(tag)) {
          return new ActivityCompanyTeacherCoursePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_teacher_course_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEEVALUATE: {
        if ("layout/activity_course_evaluate_0".equals(tag)) {
          return new ActivityCourseEvaluateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_evaluate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEGUIDENEW: {
        if ("layout/activity_course_guide_new_0".equals(tag)) {
          return new ActivityCourseGuideNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_guide_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEWARELIST: {
        if ("layout/activity_courseware_list_0".equals(tag)) {
          return new ActivityCoursewareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_courseware_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEWARESEARCH: {
        if ("layout/activity_courseware_search_0".equals(tag)) {
          return new ActivityCoursewareSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_courseware_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDOCUMENTDETAIL: {
        if ("layout/activity_document_detail_0".equals(tag)) {
          return new ActivityDocumentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_document_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITGROUPINFO: {
        if ("layout/activity_edit_group_info_0".equals(tag)) {
          return new ActivityEditGroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_group_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITINFONEW: {
        if ("layout/activity_edit_info_new_0".equals(tag)) {
          return new ActivityEditInfoNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_info_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITSCHOOL: {
        if ("layout/activity_edit_school_0".equals(tag)) {
          return new ActivityEditSchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_school is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCHANGECONFIRM: {
        if ("layout/activity_exchange_confirm_0".equals(tag)) {
          return new ActivityExchangeConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOLLOWUSER: {
        if ("layout/activity_follow_user_0".equals(tag)) {
          return new ActivityFollowUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPDETAIL: {
        if ("layout/activity_group_detail_0".equals(tag)) {
          return new ActivityGroupDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMECOURSELIST: {
        if ("layout/activity_home_course_list_0".equals(tag)) {
          return new ActivityHomeCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITECARD: {
        if ("layout/activity_invite_card_0".equals(tag)) {
          return new ActivityInviteCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOININDEX: {
        if ("layout/activity_join_index_0".equals(tag)) {
          return new ActivityJoinIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOINWAY: {
        if ("layout/activity_join_way_0".equals(tag)) {
          return new ActivityJoinWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_way is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNGUIDANCE: {
        if ("layout/activity_learn_guidance_0".equals(tag)) {
          return new ActivityLearnGuidanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_guidance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNPLANHOME: {
        if ("layout/activity_learn_plan_home_0".equals(tag)) {
          return new ActivityLearnPlanHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn_plan_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATERIALNEWGUIDE: {
        if ("layout/activity_material_new_guide_0".equals(tag)) {
          return new ActivityMaterialNewGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_material_new_guide is invalid. Received: " + tag);
      }
      // The expected tag here is "layout/activity_me_4_0": the resource name activity_me_4
      // followed by the same _0 suffix as every other case. The two trailing digits are compared
      // only as plain text.
      case  LAYOUT_ACTIVITYME4: {
        if ("layout/activity_me_4_0".equals(tag)) {
          return new ActivityMe4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_me_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMULTIPLECOURSEGUIDE: {
        if ("layout/activity_multiple_course_guide_0".equals(tag)) {
          return new ActivityMultipleCourseGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiple_course_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXCHANGECODE: {
        if ("layout/activity_my_exchange_code_0".equals(tag)) {
          return new ActivityMyExchangeCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exchange_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXCHANGECODEWAY: {
        if ("layout/activity_my_exchange_code_way_0".equals(tag)) {
          return new ActivityMyExchangeCodeWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exchange_code_way is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGLIST: {
        if ("layout/activity_org_list_0".equals(tag)) {
          return new ActivityOrgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_org_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONCENTER: {
        if ("layout/activity_person_center_0".equals(tag)) {
          return new ActivityPersonCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLANOVERVIEWDETAIL: {
        if ("layout/activity_plan_overview_detail_0".equals(tag)) {
          return new ActivityPlanOverviewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_overview_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTIONMESSAGE: {
        if ("layout/activity_question_message_0".equals(tag)) {
          return new ActivityQuestionMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDAUTH: {
        if ("layout/activity_red_auth_0".equals(tag)) {
          return new ActivityRedAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREDBOOKCODE: {
        if ("layout/activity_red_book_code_0".equals(tag)) {
          return new ActivityRedBookCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_red_book_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLAYPERIODDETAIL: {
        if ("layout/activity_replay_period_detail_0".equals(tag)) {
          return new ActivityReplayPeriodDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replay_period_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREVISEINFO: {
        if ("layout/activity_revise_info_0".equals(tag)) {
          return new ActivityReviseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_revise_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWPICLIST: {
        if ("layout/activity_show_pic_list_0".equals(tag)) {
          return new ActivityShowPicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_pic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYMATE: {
        if ("layout/activity_study_mate_0".equals(tag)) {
          return new ActivityStudyMateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_mate is invalid. Received: " + tag);
      }
      // Id 49, for activity_study_mate_match_suc. Its neighbours 48 and 50 share the
      // activity_study_mate prefix, but matching is on the whole tag, so a tag for one of them
      // never matches here.
      case  LAYOUT_ACTIVITYSTUDYMATEMATCHSUC: {
        if ("layout/activity_study_mate_match_suc_0".equals(tag)) {
          return new ActivityStudyMateMatchSucBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_mate_match_suc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYMATESTUCOMMENT: {
        if ("layout/activity_study_mate_stu_comment_0".equals(tag)) {
          return new ActivityStudyMateStuCommentBindingImpl(component, view);
        }
        // Id 50, the last case in this block; id 51 onward is handled by
        // internalGetViewDataBinding1.
        throw new IllegalArgumentException("The tag for activity_study_mate_stu_comment is invalid. Received: " + tag);
      }
    }
    // Returned only for an id with no case here, that is, an id outside 1 to 50. Callers get null
    // rather than an exception, so an id sent to the wrong block shows up as a missing binding
    // instead of a tag error.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal ids 51 to 100. getDataBinder reaches
   * it when (id - 1) / 50 equals 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51. Trace: the layout id of activity_study_mate_teacher_home maps to 51, and the offset
      // (51 - 1) / 50 = 1 sends it here. With tag "layout/activity_study_mate_teacher_home_0",
      // this case returns an ActivityStudyMateTeacherHomeBindingImpl.
      case  LAYOUT_ACTIVITYSTUDYMATETEACHERHOME: {
        if ("layout/activity_study_mate_teacher_home_0".equals(tag)) {
          return new ActivityStudyMateTeacherHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_mate_teacher_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERCERTIFICATEPREVIEW: {
        if ("layout/activity_teacher_certificate_preview_0".equals(tag)) {
          return new ActivityTeacherCertificatePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_certificate_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTROUTER: {
        if ("layout/activity_test_router_0".equals(tag)) {
          return new ActivityTestRouterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_router is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTHIRDCENTERV2: {
        if ("layout/activity_third_center_v2_0".equals(tag)) {
          return new ActivityThirdCenterV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_center_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTLISTVIEW: {
        if ("layout/contact_list_view_0".equals(tag)) {
          return new ContactListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGASKEVERYONE: {
        if ("layout/dialog_ask_everyone_0".equals(tag)) {
          return new DialogAskEveryoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ask_everyone is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGASKINPUT: {
        if ("layout/dialog_ask_input_0".equals(tag)) {
          return new DialogAskInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ask_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYCOURSEFILTER: {
        if ("layout/dialog_my_course_filter_0".equals(tag)) {
          return new DialogMyCourseFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_course_filter is invalid. Received: " + tag);
      }
      // Id 59, the first of the fragment_ layouts. As in every case, only its exact tag is
      // accepted; a tag for a sibling fragment layout throws here.
      case  LAYOUT_FRAGMENTANSWERLIST: {
        if ("layout/fragment_answer_list_0".equals(tag)) {
          return new FragmentAnswerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_answer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASKLIST: {
        if ("layout/fragment_ask_list_0".equals(tag)) {
          return new FragmentAskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ask_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMBGUIDEINTRODUCE: {
        if ("layout/fragment_comb_guide_introduce_0".equals(tag)) {
          return new FragmentCombGuideIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comb_guide_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSECOMMENT: {
        if ("layout/fragment_course_comment_0".equals(tag)) {
          return new FragmentCourseCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEWARELIST: {
        if ("layout/fragment_courseware_list_0".equals(tag)) {
          return new FragmentCoursewareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_courseware_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWLIST: {
        if ("layout/fragment_follow_list_0".equals(tag)) {
          return new FragmentFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDEINTRODUCE: {
        if ("layout/fragment_guide_introduce_0".equals(tag)) {
          return new FragmentGuideIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDELISTV2: {
        if ("layout/fragment_guide_list_v2_0".equals(tag)) {
          return new FragmentGuideListV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide_list_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECOURSEITEM: {
        if ("layout/fragment_home_course_item_0".equals(tag)) {
          return new FragmentHomeCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_course_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECOURSELEVEL1: {
        if ("layout/fragment_home_course_level_1_0".equals(tag)) {
          return new FragmentHomeCourseLevel1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_course_level_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECOURSELEVEL2: {
        if ("layout/fragment_home_course_level_2_0".equals(tag)) {
          return new FragmentHomeCourseLevel2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_course_level_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITELIST: {
        if ("layout/fragment_invite_list_0".equals(tag)) {
          return new FragmentInviteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_invite_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATERIALGUIDE: {
        if ("layout/fragment_material_guide_0".equals(tag)) {
          return new FragmentMaterialGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATERIALMENU: {
        if ("layout/fragment_material_menu_0".equals(tag)) {
          return new FragmentMaterialMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_material_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMULTIPLEGUIDEINTRODUCE: {
        if ("layout/fragment_multiple_guide_introduce_0".equals(tag)) {
          return new FragmentMultipleGuideIntroduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_multiple_guide_introduce is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCOURSE: {
        if ("layout/fragment_my_course_0".equals(tag)) {
          return new FragmentMyCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYTABLETIME: {
        if ("layout/fragment_my_table_time_0".equals(tag)) {
          return new FragmentMyTableTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_table_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONLYRECYCLERVIEW: {
        if ("layout/fragment_only_recyclerview_0".equals(tag)) {
          return new FragmentOnlyRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_only_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHREC: {
        if ("layout/fragment_search_rec_0".equals(tag)) {
          return new FragmentSearchRecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_rec is invalid. Received: " + tag);
      }
      // The tag and the class keep the resource's own spelling, frament_home_course_level_3 and
      // FramentHomeCourseLevel3BindingImpl. Renaming one without the others would break either the
      // tag match or the lookup.
      case  LAYOUT_FRAMENTHOMECOURSELEVEL3: {
        if ("layout/frament_home_course_level_3_0".equals(tag)) {
          return new FramentHomeCourseLevel3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frament_home_course_level_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRIENDCONTACTVIEWHOLDER: {
        if ("layout/friend_contact_view_holder_0".equals(tag)) {
          return new FriendContactViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_contact_view_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSEWARESUBJECT: {
        if ("layout/item_courseware_subject_0".equals(tag)) {
          return new ItemCoursewareSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_courseware_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOCUMENTLAYOUT: {
        if ("layout/item_document_layout_0".equals(tag)) {
          return new ItemDocumentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_document_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXAMINLEARNPLAN: {
        if ("layout/item_exam_in_learn_plan_0".equals(tag)) {
          return new ItemExamInLearnPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exam_in_learn_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEARNGUIDANCELAYOUT: {
        if ("layout/item_learn_guidance_layout_0".equals(tag)) {
          return new ItemLearnGuidanceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_guidance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEARNPLAN: {
        if ("layout/item_learn_plan_0".equals(tag)) {
          return new ItemLearnPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEARNPLANOVERVIEW: {
        if ("layout/item_learn_plan_overview_0".equals(tag)) {
          return new ItemLearnPlanOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learn_plan_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSEARCHFILTER: {
        if ("layout/item_list_search_filter_0".equals(tag)) {
          return new ItemListSearchFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_search_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSEARCHHISTORY: {
        if ("layout/item_list_search_history_0".equals(tag)) {
          return new ItemListSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLAYPERIODCELL: {
        if ("layout/item_replay_period_cell_0".equals(tag)) {
          return new ItemReplayPeriodCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_replay_period_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLAYPERIODLAYOUT: {
        if ("layout/item_replay_period_layout_0".equals(tag)) {
          return new ItemReplayPeriodLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_replay_period_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLAYPERIODPIC: {
        if ("layout/item_replay_period_pic_0".equals(tag)) {
          return new ItemReplayPeriodPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_replay_period_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLAYPERIODRADIO: {
        if ("layout/item_replay_period_radio_0".equals(tag)) {
          return new ItemReplayPeriodRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_replay_period_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLAYPERIODRADIOCELL: {
        if ("layout/item_replay_period_radio_cell_0".equals(tag)) {
          return new ItemReplayPeriodRadioCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_replay_period_radio_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYMATEDETAILCOMMENT: {
        if ("layout/item_study_mate_detail_comment_0".equals(tag)) {
          return new ItemStudyMateDetailCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_mate_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYMATEMATCHED: {
        if ("layout/item_study_mate_matched_0".equals(tag)) {
          return new ItemStudyMateMatchedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_mate_matched is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYMATESTUCOMMENTREPLY: {
        if ("layout/item_study_mate_stu_comment_reply_0".equals(tag)) {
          return new ItemStudyMateStuCommentReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_mate_stu_comment_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYMATETOTALCOMMENT: {
        if ("layout/item_study_mate_total_comment_0".equals(tag)) {
          return new ItemStudyMateTotalCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_mate_total_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYMATETYPE: {
        if ("layout/item_study_mate_type_0".equals(tag)) {
          return new ItemStudyMateTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_mate_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMANSWER: {
        if ("layout/layout_item_answer_0".equals(tag)) {
          return new LayoutItemAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMANSWERCOMMENT: {
        if ("layout/layout_item_answer_comment_0".equals(tag)) {
          return new LayoutItemAnswerCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_answer_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHHISTORY: {
        if ("layout/layout_search_history_0".equals(tag)) {
          return new LayoutSearchHistoryBindingImpl(component, view);
        }
        // Id 100, the last case of this block; 101 and 102 go to internalGetViewDataBinding2.
        throw new IllegalArgumentException("The tag for layout_search_history is invalid. Received: " + tag);
      }
    }
    // As in block 0, null here means the id is outside 51 to 100. getDataBinder's offset
    // arithmetic never sends such an id here.
    return null;
  }

  /**
   * Third block, for ids 101 and 102 only. Layouts added with ids up to 150 would extend this
   * switch. Only an id of 151 or more needs a fourth method and a case 3 in getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2 routes layout_search_input here, and the tag must be its _0
      // form.
      case  LAYOUT_LAYOUTSEARCHINPUT: {
        if ("layout/layout_search_input_0".equals(tag)) {
          return new LayoutSearchInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_input is invalid. Received: " + tag);
      }
      // Id 102, the highest internal id in the mapper and the last case any block handles.
      case  LAYOUT_TEAMSELECTORVIEWHOLDER: {
        if ("layout/team_selector_view_holder_0".equals(tag)) {
          return new TeamSelectorViewHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for team_selector_view_holder is invalid. Received: " + tag);
      }
    }
    // Null for any id other than 101 or 102.
    return null;
  }

  /**
   * Entry point for a single root view, resolving resource id, then internal id, then block
   * method, then tag check, then binding. Example: a view whose tag is "layout/item_learn_plan_0",
   * passed with the layout id of item_learn_plan, gives internal id 84, and (84 - 1) / 50 = 1.
   * internalGetViewDataBinding1 then returns an ItemLearnPlanBindingImpl. A resource id that is
   * not in the table returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that is not in the table, so any layout outside this
    // list gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are listed here; because the constants start at 1, this test separates
    // found from the 0 default. Without it, 0 would enter the offset arithmetic as (0 - 1) / 50 =
    // 0 under Java's truncating division. Block 0 would then return null, but only after demanding
    // a tag from the view.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the block method, which compares it against the single
      // tag its case expects.
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag never returns null. The caller gets this
      // RuntimeException, while a non-null but wrong tag gets the IllegalArgumentException from
      // the case instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int offset = (localizedLayoutId - 1) / 50;
      // Worked offsets: id 1 gives 0, id 50 gives 49 / 50 = 0, id 51 gives 1, id 100 gives 1, id
      // 101 gives 2 and id 102 gives 2. Subtracting 1 first keeps each multiple of 50 in the lower
      // block; without it, id 50 would give 1 and miss its case.
      switch(offset) {
        // Each case forwards the same component, view, internal id and tag. The chosen method
        // either returns a binding or throws, and its null tail is not reached for an id in its
        // range.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100, for example 84 for item_learn_plan.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 and 102. There is no case 3, so an internal id above 150 would fall out of this
        // switch and return null.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null when the layout id is not in the table, or when the offset matched no case. In the
    // first situation the view and its tag are never read.
    return null;
  }

  /**
   * Variant for several root views of one layout. It returns null for a null or empty array, and
   * for a listed layout it checks that the first view carries a tag. Every path, including the one
   * after that check, ends in null, so this overload builds no binding for any of the 102 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the read of views[0]; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal lookup as the single-view overload, with 0 meaning the layout is
    // not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // A listed layout whose first view has no tag throws, following the single-view overload's
      // rule.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached after the tag check passes and also for layouts that are not listed.
    return null;
  }

  /**
   * Reverse of the tag check: given a tag such as "layout/fragment_my_course_0", it returns
   * R.layout.fragment_my_course. Null and unknown tags both give 0, the same not-found value the
   * internal table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without touching InnerLayoutIdLookup, whose table is built
    // only on first access.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static block, so the 102-entry
    // map is built on the first non-null call rather than when DataBinderMapperImpl loads. The key
    // must equal a tag exactly; "layout/fragment_my_course" without the _0 suffix returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed values, and the null check comes before unboxing, so a missing tag
    // yields 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Ids 0 to 11 have names; for
   * example, 6 gives "item" and 11 gives "vm". Any other id returns null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access here initializes InnerBrLookup and fills its table, so the first call costs
    // twelve puts.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns further mappers for the data binding runtime to consult alongside this one: the
   * androidx base-adapters mapper and two from the live UI packages named in full. Each call
   * builds a new list holding three new mapper instances, and nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, and the result keeps the order in which they
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The two remaining mappers come from the live UI packages. Their layouts are not in this
    // class's tables, so a tag for one of them gives 0 from getLayoutId here.
    result.add(new com.baijiayun.live.ui.DataBinderMapperImpl());
    result.add(new com.baijiayun.liveuibase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names in a nested class so the table is built only when
   * convertBrIdToString first reads it. Java initializes a nested class on first use of its static
   * field, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 11 map to names, and the capacity of 12 matches the twelve entries. The table is
     * written only in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is "_all", the data binding library's name for the id that stands for every property
      // at once. The other names follow in alphabetical order as ids 1 to 11.
      sKeys.put(0, "_all");
      sKeys.put(1, "chatFragment");
      sKeys.put(2, "checkUnique");
      sKeys.put(3, "errorFragment");
      sKeys.put(4, "errorModel");
      sKeys.put(5, "handsupViewModel");
      sKeys.put(6, "item");
      sKeys.put(7, "message");
      sKeys.put(8, "pptviewmodel");
      sKeys.put(9, "user");
      sKeys.put(10, "viewmodel");
      // Id 11 is the highest, so convertBrIdToString returns null for 12 and above and for
      // negative ids.
      sKeys.put(11, "vm");
    }
  }

  /**
   * Tag-to-resource map used by getLayoutId, held in a nested class so its 102 entries are built
   * on first use rather than at class load.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings and values are boxed R.layout ids; 102 is the initial capacity
     * hint and also the entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(102);

    static {
      // Each key is the layout's resource name between "layout/" and "_0", the same string the
      // matching switch case expects. So getLayoutId(tag) followed by getDataBinder with that id
      // resolves back to the same case. Example: "layout/activity_add_lighlight_0" gives
      // R.layout.activity_add_lighlight, which maps to internal id 1.
      sKeys.put("layout/activity_add_lighlight_0", R.layout.activity_add_lighlight);
      sKeys.put("layout/activity_add_new_label_0", R.layout.activity_add_new_label);
      sKeys.put("layout/activity_admin_result_0", R.layout.activity_admin_result);
      sKeys.put("layout/activity_apply_join_0", R.layout.activity_apply_join);
      sKeys.put("layout/activity_apply_join_shop_0", R.layout.activity_apply_join_shop);
      sKeys.put("layout/activity_ask_question_detail_0", R.layout.activity_ask_question_detail);
      sKeys.put("layout/activity_bank_list_0", R.layout.activity_bank_list);
      sKeys.put("layout/activity_black_list_0", R.layout.activity_black_list);
      sKeys.put("layout/activity_chat_evidence_0", R.layout.activity_chat_evidence);
      sKeys.put("layout/activity_comb_course_detail_0", R.layout.activity_comb_course_detail);
      sKeys.put("layout/activity_comb_course_list_0", R.layout.activity_comb_course_list);
      sKeys.put("layout/activity_companion_teacher_0", R.layout.activity_companion_teacher);
      sKeys.put("layout/activity_companion_teacher_comment_0", R.layout.activity_companion_teacher_comment);
      sKeys.put("layout/activity_companion_teacher_detail_0", R.layout.activity_companion_teacher_detail);
      sKeys.put("layout/activity_companion_teacher_service_detail_0", R.layout.activity_companion_teacher_service_detail);
      sKeys.put("layout/activity_company_teacher_course_pay_0", R.layout.activity_company_teacher_course_pay);
      sKeys.put("layout/activity_course_evaluate_0", R.layout.activity_course_evaluate);
      sKeys.put("layout/activity_course_guide_new_0", R.layout.activity_course_guide_new);
      sKeys.put("layout/activity_courseware_list_0", R.layout.activity_courseware_list);
      sKeys.put("layout/activity_courseware_search_0", R.layout.activity_courseware_search);
      sKeys.put("layout/activity_document_detail_0", R.layout.activity_document_detail);
      sKeys.put("layout/activity_edit_group_info_0", R.layout.activity_edit_group_info);
      sKeys.put("layout/activity_edit_info_new_0", R.layout.activity_edit_info_new);
      sKeys.put("layout/activity_edit_school_0", R.layout.activity_edit_school);
      sKeys.put("layout/activity_exchange_confirm_0", R.layout.activity_exchange_confirm);
      sKeys.put("layout/activity_follow_user_0", R.layout.activity_follow_user);
      sKeys.put("layout/activity_group_detail_0", R.layout.activity_group_detail);
      sKeys.put("layout/activity_home_course_list_0", R.layout.activity_home_course_list);
      sKeys.put("layout/activity_invite_card_0", R.layout.activity_invite_card);
      sKeys.put("layout/activity_join_index_0", R.layout.activity_join_index);
      sKeys.put("layout/activity_join_way_0", R.layout.activity_join_way);
      sKeys.put("layout/activity_learn_guidance_0", R.layout.activity_learn_guidance);
      sKeys.put("layout/activity_learn_plan_home_0", R.layout.activity_learn_plan_home);
      sKeys.put("layout/activity_material_new_guide_0", R.layout.activity_material_new_guide);
      // For activity_me_4 the key is "layout/activity_me_4_0". The lookup is by the whole string,
      // so the two numbers in it are never parsed.
      sKeys.put("layout/activity_me_4_0", R.layout.activity_me_4);
      sKeys.put("layout/activity_multiple_course_guide_0", R.layout.activity_multiple_course_guide);
      sKeys.put("layout/activity_my_exchange_code_0", R.layout.activity_my_exchange_code);
      sKeys.put("layout/activity_my_exchange_code_way_0", R.layout.activity_my_exchange_code_way);
      sKeys.put("layout/activity_org_list_0", R.layout.activity_org_list);
      sKeys.put("layout/activity_person_center_0", R.layout.activity_person_center);
      sKeys.put("layout/activity_plan_overview_detail_0", R.layout.activity_plan_overview_detail);
      sKeys.put("layout/activity_question_message_0", R.layout.activity_question_message);
      sKeys.put("layout/activity_red_auth_0", R.layout.activity_red_auth);
      sKeys.put("layout/activity_red_book_code_0", R.layout.activity_red_book_code);
      sKeys.put("layout/activity_replay_period_detail_0", R.layout.activity_replay_period_detail);
      sKeys.put("layout/activity_revise_info_0", R.layout.activity_revise_info);
      sKeys.put("layout/activity_show_pic_list_0", R.layout.activity_show_pic_list);
      sKeys.put("layout/activity_study_mate_0", R.layout.activity_study_mate);
      sKeys.put("layout/activity_study_mate_match_suc_0", R.layout.activity_study_mate_match_suc);
      sKeys.put("layout/activity_study_mate_stu_comment_0", R.layout.activity_study_mate_stu_comment);
      sKeys.put("layout/activity_study_mate_teacher_home_0", R.layout.activity_study_mate_teacher_home);
      sKeys.put("layout/activity_teacher_certificate_preview_0", R.layout.activity_teacher_certificate_preview);
      sKeys.put("layout/activity_test_router_0", R.layout.activity_test_router);
      sKeys.put("layout/activity_third_center_v2_0", R.layout.activity_third_center_v2);
      sKeys.put("layout/contact_list_view_0", R.layout.contact_list_view);
      sKeys.put("layout/dialog_ask_everyone_0", R.layout.dialog_ask_everyone);
      sKeys.put("layout/dialog_ask_input_0", R.layout.dialog_ask_input);
      sKeys.put("layout/dialog_my_course_filter_0", R.layout.dialog_my_course_filter);
      sKeys.put("layout/fragment_answer_list_0", R.layout.fragment_answer_list);
      sKeys.put("layout/fragment_ask_list_0", R.layout.fragment_ask_list);
      sKeys.put("layout/fragment_comb_guide_introduce_0", R.layout.fragment_comb_guide_introduce);
      sKeys.put("layout/fragment_course_comment_0", R.layout.fragment_course_comment);
      sKeys.put("layout/fragment_courseware_list_0", R.layout.fragment_courseware_list);
      sKeys.put("layout/fragment_follow_list_0", R.layout.fragment_follow_list);
      sKeys.put("layout/fragment_guide_introduce_0", R.layout.fragment_guide_introduce);
      sKeys.put("layout/fragment_guide_list_v2_0", R.layout.fragment_guide_list_v2);
      sKeys.put("layout/fragment_home_course_item_0", R.layout.fragment_home_course_item);
      sKeys.put("layout/fragment_home_course_level_1_0", R.layout.fragment_home_course_level_1);
      sKeys.put("layout/fragment_home_course_level_2_0", R.layout.fragment_home_course_level_2);
      sKeys.put("layout/fragment_invite_list_0", R.layout.fragment_invite_list);
      sKeys.put("layout/fragment_material_guide_0", R.layout.fragment_material_guide);
      sKeys.put("layout/fragment_material_menu_0", R.layout.fragment_material_menu);
      sKeys.put("layout/fragment_multiple_guide_introduce_0", R.layout.fragment_multiple_guide_introduce);
      sKeys.put("layout/fragment_my_course_0", R.layout.fragment_my_course);
      sKeys.put("layout/fragment_my_table_time_0", R.layout.fragment_my_table_time);
      sKeys.put("layout/fragment_only_recyclerview_0", R.layout.fragment_only_recyclerview);
      sKeys.put("layout/fragment_search_rec_0", R.layout.fragment_search_rec);
      sKeys.put("layout/frament_home_course_level_3_0", R.layout.frament_home_course_level_3);
      sKeys.put("layout/friend_contact_view_holder_0", R.layout.friend_contact_view_holder);
      sKeys.put("layout/item_courseware_subject_0", R.layout.item_courseware_subject);
      sKeys.put("layout/item_document_layout_0", R.layout.item_document_layout);
      sKeys.put("layout/item_exam_in_learn_plan_0", R.layout.item_exam_in_learn_plan);
      sKeys.put("layout/item_learn_guidance_layout_0", R.layout.item_learn_guidance_layout);
      sKeys.put("layout/item_learn_plan_0", R.layout.item_learn_plan);
      sKeys.put("layout/item_learn_plan_overview_0", R.layout.item_learn_plan_overview);
      sKeys.put("layout/item_list_search_filter_0", R.layout.item_list_search_filter);
      sKeys.put("layout/item_list_search_history_0", R.layout.item_list_search_history);
      sKeys.put("layout/item_replay_period_cell_0", R.layout.item_replay_period_cell);
      sKeys.put("layout/item_replay_period_layout_0", R.layout.item_replay_period_layout);
      sKeys.put("layout/item_replay_period_pic_0", R.layout.item_replay_period_pic);
      sKeys.put("layout/item_replay_period_radio_0", R.layout.item_replay_period_radio);
      sKeys.put("layout/item_replay_period_radio_cell_0", R.layout.item_replay_period_radio_cell);
      sKeys.put("layout/item_study_mate_detail_comment_0", R.layout.item_study_mate_detail_comment);
      sKeys.put("layout/item_study_mate_matched_0", R.layout.item_study_mate_matched);
      sKeys.put("layout/item_study_mate_stu_comment_reply_0", R.layout.item_study_mate_stu_comment_reply);
      sKeys.put("layout/item_study_mate_total_comment_0", R.layout.item_study_mate_total_comment);
      sKeys.put("layout/item_study_mate_type_0", R.layout.item_study_mate_type);
      sKeys.put("layout/layout_item_answer_0", R.layout.layout_item_answer);
      sKeys.put("layout/layout_item_answer_comment_0", R.layout.layout_item_answer_comment);
      sKeys.put("layout/layout_search_history_0", R.layout.layout_search_history);
      sKeys.put("layout/layout_search_input_0", R.layout.layout_search_input);
      // Last of the 102 keys. Adding a layout needs an entry here, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, a new constant and a case in the block its id falls in.
      sKeys.put("layout/team_selector_view_holder_0", R.layout.team_selector_view_holder);
    }
  }
}

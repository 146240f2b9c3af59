/*
 * Drives a ListView of a course catalog in which each Bean is either a header row (a lesson label
 * or sub-course, live or recorded) or a child video row. The constructor scans the app's external
 * Downloads folder for .mp4 files and puts their bare names into a static map that is shared by
 * every instance. getView builds each row's expected file name from courseName, courseId and the
 * bean, and marks the row as cached when that name is in the map. Download clicks fetch the file
 * on a network thread into a temporary "DownLoading" name, then rename it, rescan the folder and
 * redraw. The context must be an Activity, and playing recorded video needs a
 * CourseVideoDetailActivity.
 */
package com.galtelor.onlinecourse.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.CourseInfoDetailBean;
import com.galtelor.onlinecourse.course.CourseVideoDetailActivity;
import com.galtelor.onlinecourse.onlinelive.LiveRoomActivity;
import com.galtelor.onlinecourse.util.DownloadUtil;
import com.galtelor.onlinecourse.util.FileDeleteUtil;
import com.galtelor.onlinecourse.util.ThreadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubCourseListBeanAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Maps bare file names such as "Math_Intro_12_7.mp4" to true. Because the map is static, a
     * rescan in any instance replaces the cache state seen by all instances. It is cleared and
     * refilled by the constructor and after each successful download.
     */
    private static HashMap<String, Boolean> lstFile = new HashMap<String, Boolean>();
    private String videoId="";
    /**
     * Checked inside the click handlers when the click happens, so calling isbuy(false) blocks
     * downloads and playback even on rows that were already drawn.
     */
    private boolean isbuy = true;
    private List<Bean> list;
    private ListView childListview;
    /**
     * courseId and courseName are part of every cache file name. With the empty defaults, a bean
     * named "Intro" with id "7" maps to "_Intro__7.mp4", so they should be set before rows are
     * bound or downloads start.
     */
    private String courseId = "";
    private String courseName = "";



    public SubCourseListBeanAdapter(List<Bean> list, Context context) {
        this.list = list;
        this.mContext = context;
        // Clearing before the scan means files deleted since the last scan stop showing as cached.
        lstFile.clear();
        GetFiles(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString(), ".mp4", true);
        notifyDataSetChanged();
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Walks Path depth-first and records the part after the last "/" of each matching file path.
     * The result is written only into lstFile and nothing is returned, so callers clear the map
     * first when they want a fresh picture.
     */
    public void GetFiles(String Path, String Extension, boolean IsIterative)  //搜索目录，扩展名，是否进入子文件夹
    {
        File[] files = new File(Path).listFiles();
        String url = null;

        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if (f.isFile()) {
                if (f.getPath().endsWith(Extension)) {  //判断扩展名
                   url = f.getPath();
                }
                if (null != url && url.length() > 0) {
                    // For example, "a/b/Math_Intro_12_7.mp4" is stored under
                    // "Math_Intro_12_7.mp4". Only the name is kept, so the same name found in two
                    // folders collapses into one entry.
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    lstFile.put(fileName,true);

                    // With IsIterative false, the loop over this folder ends once a match has been
                    // recorded. Folders met earlier in the listing have already been searched.
                    if (!IsIterative)  //如果不进入子文件夹
                        break;
                }
            } else if (f.isDirectory() && f.getPath().indexOf("/.") == -1)
                GetFiles(f.getPath(), Extension, IsIterative);
        }
    }

    @Override
    public int getCount() {
        return list == null?0:list.size();
    }

    @Override
    public Bean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so no row has a stable id.
        return 0;
    }

    /**
     * Reuses the Holder stored in the view's tag, then configures the row as a header or a child.
     * Both branches reassign every listener and every visibility flag they use, so a recycled view
     * does not keep the state of the bean it showed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View v;
        final Bean bean=list.get(position);

        if (convertView == null){
            holder = new Holder();
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            v = LayoutInflater.from(mContext).inflate(R.layout.item_video_catalog, null);
            holder.line_view = v.findViewById(R.id.line_view);
            holder.line_view1 = v.findViewById(R.id.line_view1);
            holder.video_name_tv = (TextView) v.findViewById(R.id.video_name_tv);
            holder.lesson_name_layout = (LinearLayout) v.findViewById(R.id.lesson_name_layout);

            holder.child_name_tv = (TextView) v.findViewById(R.id.child_name_tv);
            holder.child_name_LL = (LinearLayout) v.findViewById(R.id.child_name_ll);
            holder.download_iv = (LinearLayout) v.findViewById(R.id.download_iv);
            holder.title_download_iv = (LinearLayout) v.findViewById(R.id.title_download_iv);
            holder.title_download_icon = (ImageView) v.findViewById(R.id.title_download_icon);
            holder.child_download_icon = (ImageView) v.findViewById(R.id.child_download_icon);
            holder.title_progress = (TextView) v.findViewById(R.id.title_progress);
            holder.progress = (TextView) v.findViewById(R.id.progress);
            holder.is_broad = (TextView) v.findViewById(R.id.is_broad);
            holder.beginTime = (TextView) v.findViewById(R.id.beginTime);

            v.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
            v = convertView;

        }

        if(bean.getName()!=null && bean.getName().length()>0)
            holder.video_name_tv.setText(bean.getName());

        final String url = bean.getUrl();
        // For example, courseName "Math", bean name "Intro", courseId "12" and id "7" give
        // "Math_Intro_12_7.mp4". This must match the name the download handlers rename to, or
        // finished files will never be shown as cached.
        final String fileName = courseName+"_"+bean.name+"_"+courseId+"_"+bean.id+".mp4";

        if (bean.isTitle) {

            // Only recorded headers that have a URL get the cache marker and a download action.
            if(!bean.isBroadcast()&&url!=null) {//是录播

                SpannableStringBuilder builder = new SpannableStringBuilder(bean.getName());

                // Comparing with null before the unboxed == true check avoids a
                // NullPointerException when the name is missing from the map.
                if (lstFile.get(fileName) != null&&lstFile.get(fileName)==true) {//如果该路径已经存在
                    builder.append("(已缓存)");
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11,true);
                    // The appended marker is five characters long, so the range from length()-5 to
                    // length() covers exactly the marker. It is drawn in grey at 11dp; the true
                    // argument of AbsoluteSizeSpan makes the size density-independent.
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa3a3a3")), builder.length()-5, builder.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(sizeSpan, builder.length()-5, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    // INVISIBLE rather than GONE keeps the icon's space, so the title does not
                    // shift once a video is cached.
                    holder.title_download_icon.setVisibility(View.INVISIBLE);
                }else{
                    holder.title_download_icon.setVisibility(View.VISIBLE);
                }

                holder.video_name_tv.setText(builder);

                // The listener is reassigned on every bind so that the captured bean and url
                // belong to the row currently shown.
                holder.title_download_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(!isbuy){
                            Toast.makeText(mContext, "请先购买课程", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (url != null) {

                            // The name is rebuilt when the click happens from the current
                            // courseName and courseId. It matches fileName only if those fields
                            // have not changed since this row was bound.
                            final String name = courseName+"_"+bean.name+"_"+courseId+"_"+bean.id+".mp4";
                            if (lstFile.get(name) != null && lstFile.get(name)==true) {//如果该路径已经存在
                                Toast.makeText(mContext, "此视频已经下载，请到缓存课程中查看", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // The download runs off the UI thread. Every toast and every view
                            // update is posted back with runOnUiThread, which is why mContext is
                            // cast to Activity.
                            ThreadManager.executeOnNetWorkThread(new Runnable() {
                                @Override
                                public void run() {


                                    ((Activity)mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mContext, "开始下载", Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                    // The partial file "DownLoading"+name still ends in .mp4, so a
                                    // rescan records it under the prefixed name. That name never
                                    // equals a row's expected name, so an unfinished download is
                                    // not shown as cached.
                                    DownloadUtil.get().download(url, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString(),
                                            "DownLoading" + name, new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(File file) {

                                                    ((Activity)mContext).runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();

                                                            // The temporary file is renamed to the final name
                                                            // first, then the folder is rescanned into the
                                                            // cleared map, and finally the list is redrawn so
                                                            // this row gains the cached marker.
                                                            FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/DownLoading" + name,
                                                                    mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name);
                                                            lstFile.clear();
                                                            GetFiles(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString(), ".mp4", true);
                                                            SubCourseListBeanAdapter.this.notifyDataSetChanged();
                                                        }
                                                    });

                                                }

                                                // Progress reports are ignored, so no progress is
                                                // shown while the download runs.
                                                @Override
                                                public void onDownloading(long total, long current, int progress) {
                                                }

                                                // On failure only a toast is shown and lstFile is
                                                // not touched, so the row keeps its download icon
                                                // and can be tapped again.
                                                @Override
                                                public void onDownloadFailed(Exception e) {
                                                    ((Activity)mContext).runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {

                                                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();

                                                        }
                                                    });
                                                }
                                            });
                                }
                            });
                        }
                    }
                });

            }

             // The "watched up to" text is set only when progress is non-empty. An empty value
             // leaves whatever text the reused view already had.
             if(bean.getProgress()!=null&&bean.getProgress().length()>0)
                        holder.title_progress.setText("观看至"+bean.getProgress());

                    // A header row shows both divider lines and the lesson layout, and hides the
                    // child layout, the begin time and the child progress text. The badge code
                    // below may show the begin time again.
                    holder.line_view.setVisibility(View.VISIBLE);
                    holder.line_view1.setVisibility(View.VISIBLE);
                    holder.lesson_name_layout.setVisibility(View.VISIBLE);
                    holder.child_name_LL.setVisibility(View.GONE);
                    holder.beginTime.setVisibility(View.GONE);
                    holder.progress.setVisibility(View.GONE);

            // Live headers and headers without a URL cannot be downloaded, so their download
            // button is removed from the layout.
            if(bean.isBroadcast()|| url==null  ) {//rtmp不是录播

                holder.title_download_iv.setVisibility(View.GONE);

            }else{
                holder.title_download_iv.setVisibility(View.VISIBLE);
            }
                    // For a buyer, a live header opens the live room with the bean's chat room id
                    // and stream URL. A recorded header with a URL plays through the hosting
                    // CourseVideoDetailActivity and logs a StatService event. A header with
                    // neither does nothing.
                    holder.lesson_name_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isbuy){

                                if(bean.isBroadcast()) {//是直播
                                    LiveRoomActivity.startAudience(mContext, bean.getChatRoomId(),bean.getUrl(),bean.getSubCourseName(),courseId,"");
                                } else if(url!=null){
                                    ((CourseVideoDetailActivity)mContext).playVideo(url, "视频回看", bean.getId(),bean.getPresentTime());
                                    StatService.onEvent(mContext, "PlayBackNumber", "录播");
                                }
                            }else{
                                Toast.makeText(mContext, "请先购买课程，再进行观看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    // Live and not-yet-live rows each set their own badge text and background.
                    if(bean.isBroadcast()){//直播中
                        holder.is_broad.setVisibility(View.VISIBLE);
                        holder.is_broad.setText("直播中");
                        holder.is_broad.setBackgroundResource(R.drawable.broad_bg);
                    }else if(bean.getCourseBeginTime()!=null&&bean.getCourseBeginTime().length()>0){//未直播
                        holder.is_broad.setVisibility(View.VISIBLE);
                        holder.is_broad.setText("未直播");
                        holder.is_broad.setBackgroundResource(R.drawable.broad_bg2);
                        holder.beginTime.setVisibility(View.VISIBLE);
                        holder.beginTime.setText(bean.getCourseBeginTime());
                    }else{//录播
                        // Recorded headers hide both the badge and the begin time, so a recycled
                        // live or upcoming row loses them.
                        holder.is_broad.setVisibility(View.GONE);
                        holder.is_broad.setBackgroundResource(R.drawable.broad_bg);
                        holder.beginTime.setVisibility(View.GONE);
                    }


        } else {

            // Child rows write their progress text into the separate progress view, not into the
            // header's title_progress view.
            if(bean.getProgress()!=null&&bean.getProgress().length()>0)
                holder.progress.setText("观看至"+bean.getProgress());

            // A child row hides the badge, the top divider and the lesson layout, and shows the
            // child layout with one divider.
            holder.is_broad.setVisibility(View.GONE);
            holder.line_view.setVisibility(View.GONE);
            holder.line_view1.setVisibility(View.VISIBLE);
            holder.lesson_name_layout.setVisibility(View.GONE);
            holder.child_name_LL.setVisibility(View.VISIBLE);


            // The same five-character cached marker and span ranges are used here as for recorded
            // headers, applied to the child title.
            SpannableStringBuilder builder = new SpannableStringBuilder(bean.getName());

            if (lstFile.get(fileName) != null&&lstFile.get(fileName)==true) {//如果该路径已经存在
                builder.append("(已缓存)");
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(11,true);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa3a3a3")), builder.length()-5, builder.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(sizeSpan, builder.length()-5, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.child_download_icon.setVisibility(View.INVISIBLE);
            }else{
                holder.child_download_icon.setVisibility(View.VISIBLE);
            }

            holder.child_name_tv.setText(builder);

            // Follows the same flow as the header download: purchase check, duplicate check
            // against lstFile, temporary file, then rename, rescan and redraw on success.
            holder.download_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(!isbuy){
                        Toast.makeText(mContext, "请先购买课程", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (url != null) {

                        final String name = courseName+"_"+bean.name+"_"+courseId+"_"+bean.id+".mp4";
                        if (lstFile.get(name) != null&&lstFile.get(name)==true) {//如果该路径已经存在
                            Toast.makeText(mContext, "此视频已经下载，请到缓存课程中查看", Toast.LENGTH_LONG).show();
                            return;
                        }
                        ThreadManager.executeOnNetWorkThread(new Runnable() {
                            @Override
                            public void run() {

                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mContext, "开始下载", Toast.LENGTH_SHORT).show();
                                    }
                                });


                                DownloadUtil.get().download(url, mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString(),
                                        "DownLoading" + name, new DownloadUtil.OnDownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(File file) {

                                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();

                                                        FileDeleteUtil.renameFile(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/DownLoading" + name,
                                                                mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/" + name);
                                                        lstFile.clear();
                                                        GetFiles(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString(), ".mp4", true);
                                                        SubCourseListBeanAdapter.this.notifyDataSetChanged();
                                                    }
                                                });

                                            }

                                            @Override
                                            public void onDownloading(long total, long current, int progress) {
                                            }

                                            @Override
                                            public void onDownloadFailed(Exception e) {
                                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();

                                                    }
                                                });
                                            }
                                        });
                            }
                        });
                    }
                }
            });

            // Child rows never open a live room. Clicking plays the URL, or shows a "no video
            // available" toast when the URL is null.
            holder.child_name_LL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(!isbuy){
                        Toast.makeText(mContext, "请先购买课程", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (url != null) {
                        ((CourseVideoDetailActivity)mContext).playVideo(url, "视频回看", bean.getId(),bean.getPresentTime());
                    }else {
                        Toast.makeText(mContext, "暂无视频可播放", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        return v;
    }

    /**
     * Replaces the list reference without copying it and redraws. A null list shows zero rows
     * because getCount guards it.
     */
    public void setData(List<Bean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * The redraw is not needed for the click checks, which read isbuy when the click happens.
     */
    public void isbuy(boolean isbuy){
        this.isbuy = isbuy;
        notifyDataSetChanged();
    }
    public void setPlayVideo(String id){
        this.videoId=id;
        notifyDataSetChanged();
    }


    /**
     * Holds the child views looked up once per inflated row, so that later binds can skip
     * findViewById.
     */
    class Holder {
        TextView video_name_tv;
        LinearLayout title_download_iv;
        LinearLayout download_iv;
        TextView progress;
        ImageView title_download_icon;
        ImageView child_download_icon;
        TextView title_progress;
        TextView is_broad;
        TextView beginTime;

        TextView child_name_tv;
        LinearLayout child_name_LL;
        View line_view;
        View line_view1;
        LinearLayout lesson_name_layout;

    }

    /**
     * Row model. url is either a video file URL or a live stream pull URL. progress is shown as
     * "watched up to" text, and presentTime is passed to the player. The string fields default to
     * "" while name, id and url default to null.
     */
    public static class Bean {
        boolean isTitle = false;
        String name;
        String id;
        boolean isBroadcast = false;
        String url;
        String ChatRoomId = "";
        String SubCourseName = "";
        String courseBeginTime = "";
        String progress = "";
        String presentTime = "";


        public Bean() {

        }


        public Bean(String name, String url, boolean isTitle) {
            this.name = name;
            this.url = url;
            this.isTitle = isTitle;
        }

        public String getPresentTime() {
            return presentTime;
        }

        public void setPresentTime(String presentTime) {
            this.presentTime = presentTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public String getCourseBeginTime() {
            return courseBeginTime;
        }

        public void setCourseBeginTime(String courseBeginTime) {
            this.courseBeginTime = courseBeginTime;
        }

        public String getChatRoomId() {
            return ChatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            ChatRoomId = chatRoomId;
        }

        public String getSubCourseName() {
            return SubCourseName;
        }

        public void setSubCourseName(String subCourseName) {
            SubCourseName = subCourseName;
        }

        public boolean isBroadcast() {
            return isBroadcast;
        }

        public void setBroadcast(boolean broadcast) {
            isBroadcast = broadcast;
        }

        /**
         * labeled "1" builds a header from the label fields, and any other value builds one from
         * the sub-course fields and its status. The header is added only when its id is non-empty,
         * and one bean per video follows. For example, labeled "0", status "1", sub-course id "5"
         * and two videos give a live header followed by two child rows. With an empty sub-course
         * id, the same input gives the two videos as header rows.
         */
        public static List<Bean> toBeanTitle(String labeled, CourseInfoDetailBean.FileInfoBean list, String ChatRoomId){

            List<Bean> beans=new ArrayList<>();
            Bean bean=new Bean();
            bean.setChatRoomId(ChatRoomId);
            // Both branches below set this to true, so the videos become headers unless a header
            // bean was actually added.
            boolean isTitle = false;
                if ("1".equals(labeled)) {
                      isTitle =  true;
                      bean.setTitle(true);
                      bean.setName(list.getLabelName());
                      bean.setProgress(list.getLabelLongTime());

                    if(list.getLabelId()!=null&&list.getLabelId().length()>0){
                        beans.add(bean);
                    }

                } else {
                      isTitle =  true;
                      bean.setTitle(true);
                      bean.setName(list.getSubCourseName());
                      bean.setProgress(list.getLabelLongTime());

                    // Status "1" marks the header as live with its RTMP pull URL, and "0" stores
                    // the begin time. Any other value leaves url null, so that header gets no
                    // download button and does nothing when clicked.
                    if("1".equals(list.getCourseStatus())){
                        bean.setBroadcast(true);
                        bean.setUrl(list.getRtmpPullUrl());

                    }else if("0".equals(list.getCourseStatus())){
                        bean.setCourseBeginTime(list.getCourseBeginTime());

                    }else if("2".equals(list.getCourseStatus())){

                    }

                      if(list.getSubCourseId()!=null&&list.getSubCourseId().length()>0){
                          beans.add(bean);
                      }


                }

            // videos are only shown as titles when no title entry was added
            if(beans.size()!=0){
                isTitle = false;
            }

            // Every video becomes a recorded bean with its file URL. Its end time becomes the
            // progress text and its presentTime is forwarded when the video is played.
            for (CourseInfoDetailBean.FileInfoBean.VideoListBean listBean : list.getVideoList()) {
                Bean bean2=new Bean();
                bean2.setChatRoomId(ChatRoomId);
                bean2.setName(listBean.getVideo_name());
                bean2.setTitle(isTitle);
                bean2.setBroadcast(false);
                bean2.setUrl(listBean.getFileUrl());
                bean2.setProgress(listBean.getEndTime());
                bean2.setName(listBean.getVideo_name());
                bean2.setPresentTime(listBean.getPresentTime());

                 if ("1".equals(labeled)) {
                    bean2.setId(listBean.getId());

                }else{
                    bean2.setId(listBean.getId());
                }
                beans.add(bean2);
            }

            return beans;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isTitle() {
            return isTitle;
        }

        public void setTitle(boolean title) {
            isTitle = title;
        }
    }
}

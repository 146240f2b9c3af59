/*
 * Pages through community image files in a ViewPager and creates one zoomable ImageView per page.
 * instantiateItem adds the view to the container and wraps it in a PhotoViewAttacher bound to the
 * caller's Handler. It then starts a Glide load whose listener picks the scale type from the image
 * size once the image arrives. A long press posts the page's URL to the same Handler, and
 * destroyItem removes the page view.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galtelor.byrun.album_selector.widget.PhotoViewAttacher;
import com.galtelor.onlinecourse.beans.CommunityBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;

import java.util.List;

public class PreviewCircleImageAdapter extends PagerAdapter {

    private List<CommunityBean.FileInfoBean> imagePathList;
    private Context ctx;
    private Handler mHandler;

    public PreviewCircleImageAdapter(List<CommunityBean.FileInfoBean> imagePathList, Context ctx, Handler handler) {
        this.imagePathList = imagePathList;
        this.ctx = ctx;
        this.mHandler = handler;
    }

    @Override
    public int getCount() {
        return imagePathList == null ? 0 : imagePathList.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final String finalImgPath = imagePathList.get(position).getFileUrl();
        final ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(imageView);
        // Declared final so that the Glide callback, which runs after the load finishes, can
        // change this attacher's scale type and refresh it.
        final PhotoViewAttacher attacher = new PhotoViewAttacher(imageView, mHandler);
        attacher.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Sends what = 1 with the image URL as obj, leaving the Handler to act on it.
                // Returning false leaves the long press unconsumed.
                Message message = new Message();
                message.what = 1;
                message.obj = finalImgPath;
                mHandler.sendMessage(message);
                return false;
            }
        });
        // The application context keeps the load from being tied to an activity's lifecycle.
        Glide.with(ctx.getApplicationContext()).
                load(finalImgPath).
                listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure through its normal target
                        // path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {

                        // Only a BitmapDrawable carries a bitmap; other drawable types, such as
                        // GIFs, are measured by their intrinsic size.
                        Bitmap bitmap = resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : null;

                        int height = bitmap != null ? bitmap.getHeight() : resource.getIntrinsicHeight();
                        int width = bitmap != null ? bitmap.getWidth() : resource.getIntrinsicWidth();

                        // 判断图片宽高是否超出屏幕，如果超出显示为CENTER_INSIDE，如果没有为FIT_CENTER(图片自适应屏幕大小)
                        int screenWidth = HelpToolsUtil.getScreenWidth(ctx);
                        // FIT_CENTER is used only when both sides are strictly smaller than the
                        // screen; otherwise CENTER_INSIDE is used. For example, a 600x400 image on
                        // a 1080x1920 screen gets FIT_CENTER, while a 1200x400 image is wider than
                        // the screen and gets CENTER_INSIDE.
                        if (height < HelpToolsUtil.getScreenHeight(ctx) && width < screenWidth) {
                            attacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            attacher.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }

                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        } else {
                            imageView.setImageDrawable(resource);
                        }
                        // update makes the attacher recompute its display for the new drawable and
                        // scale type. Returning false still lets Glide's own target set the
                        // resource.
                        attacher.update();
                        return false;
                    }
                })
                .into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own ImageView, so an identity check matches a page to its
        // view, and destroyItem can remove the object directly.
        return view == object;
    }
}

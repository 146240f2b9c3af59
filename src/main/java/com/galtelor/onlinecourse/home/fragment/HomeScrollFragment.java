/*
 * Fills a fixed layout of five cards from a list of HomeScrollBean and reports a tapped card's
 * bean through ScrollFragmentListener. List position 0 goes to the large first card and positions
 * 1 to 4 go to cards two to five. onCreateView binds every view in initView, and the cards are
 * filled only later, when the base class calls loadData. initData therefore relies on those view
 * fields already being set. The list can only be supplied through the package-private constructor.
 */
package com.galtelor.onlinecourse.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.home.model.HomeScrollBean;

import java.util.ArrayList;
import java.util.List;

public class HomeScrollFragment extends BaseFragment {
    private View line1;
    private View line2;
    private ImageView icon;
    private ImageView bigPicture;
    private TextView bigTitle;
    private TextView bigContent;
    private TextView title2;
    private TextView content2;
    private TextView title3;

    private ImageView img2;

    private ImageView img3;


    private TextView content3;

    private TextView title4;

    private TextView content4;

    private TextView title5;

    private TextView content5;

    private ImageView img4;

    private ImageView img5;
    /**
     * Must be set through setFragmentListener before any card is tapped, because each card's click
     * handler calls it without a null check.
     */
    public ScrollFragmentListener fragmentListener;


    /**
     * Starts empty. An instance made with the public no-argument constructor, including one the
     * system recreates, leaves every card unfilled because initData returns at once.
     */
    List<HomeScrollBean> beanList = new ArrayList<>();

    public HomeScrollFragment() {
    }

    HomeScrollFragment(List<HomeScrollBean> beanList) {
        this.beanList = beanList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(getLayout(), container, false);
        initView();
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.new_home_slide;
    }

    @Override
    protected void loadData() {
        super.loadData();
        initData();
    }

    private void initData() {
        // Only slots that have a bean are filled. With three beans, cards one to three get data
        // and listeners while cards four and five keep their layout defaults. A null entry skips
        // just its own card.
        if (beanList.size() == 0) return;
        if (beanList.get(0) != null) {
            HomeScrollBean bean = beanList.get(0);
            // skipMemoryCache(true) makes Glide neither read nor store these bitmaps in its memory
            // cache, so each load goes to the disk cache or the source.
            Glide.with(mContext).asBitmap().load(bean.getLittleImage()).skipMemoryCache(true).into(icon);
            Glide.with(mContext).asBitmap().load(bean.getBigImage()).skipMemoryCache(true).into(bigPicture);
            bigTitle.setText(bean.getBigWord());
            // Color.parseColor throws IllegalArgumentException on a string it cannot read, and a
            // null getLittleWord would throw on replace. The catch swallows both, but it also
            // skips every later line in the block, so a bad color leaves the lines uncolored and
            // the content text unset.
            try {
                bigTitle.setTextColor(Color.parseColor(bean.getBigWordColor()));
                line1.setBackgroundColor(Color.parseColor(bean.getBigWordColor()));
                line2.setBackgroundColor(Color.parseColor(bean.getBigWordColor()));
                // The pattern is the two characters backslash and n. A bean string holding those
                // two characters as text is therefore shown with a real line break in their place.
                bigContent.setText(bean.getLittleWord().replace("\\n","\n"));
            } catch (Exception e) {
            }
            view.findViewById(R.id.cardView1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The anonymous listener captures this slot's bean, so each card reports its
                    // own item even though all five listeners call the same method.
                    fragmentListener.setScrollFragmentLisenter(bean);
                }
            });
        }
        if (beanList.size() > 1) {
            if (beanList.get(1) != null) {
                HomeScrollBean bean = beanList.get(1);
                Glide.with(mContext).asBitmap().load(bean.getLittleImage()).skipMemoryCache(true).into(img2);
                title2.setText(bean.getBigWord());
                try {
                    title2.setTextColor(Color.parseColor(bean.getBigWordColor()));
                    content2.setText(bean.getLittleWord().replace("\\n","\n"));
                } catch (Exception e) {
                }
                view.findViewById(R.id.cardView2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragmentListener.setScrollFragmentLisenter(bean);
                    }
                });
            }
        }
        if (beanList.size() > 2) {
            if (beanList.get(2) != null) {
                HomeScrollBean bean = beanList.get(2);
                Glide.with(mContext).asBitmap().load(bean.getLittleImage()).skipMemoryCache(true).into(img3);
                title3.setText(bean.getBigWord());
                try {
                    title3.setTextColor(Color.parseColor(bean.getBigWordColor()));
                    content3.setText(bean.getLittleWord().replace("\\n","\n"));
                } catch (Exception e) {
                }
                view.findViewById(R.id.cardView3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragmentListener.setScrollFragmentLisenter(bean);
                    }
                });
            }
        }
        if (beanList.size() > 3) {
            if (beanList.get(3) != null) {
                HomeScrollBean bean = beanList.get(3);
                Glide.with(mContext).asBitmap().load(bean.getLittleImage()).skipMemoryCache(true).into(img4);
                // Here the title is set after the try block rather than before it. Either way, a
                // failed color parse still leaves the title text in place.
                try {
                    title4.setTextColor(Color.parseColor(bean.getBigWordColor()));
                    content4.setText(bean.getLittleWord().replace("\\n","\n"));
                } catch (Exception e) {
                }
                title4.setText(bean.getBigWord());
                view.findViewById(R.id.cardView4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragmentListener.setScrollFragmentLisenter(bean);
                    }
                });
            }
        }
        if (beanList.size() > 4) {
            if (beanList.get(4) != null) {
                HomeScrollBean bean = beanList.get(4);
                Glide.with(mContext).asBitmap().load(bean.getLittleImage()).skipMemoryCache(true).into(img5);
                title5.setText(bean.getBigWord());
                try {
                    title5.setTextColor(Color.parseColor(bean.getBigWordColor()));
                    content5.setText(bean.getLittleWord().replace("\\n","\n"));
                } catch (Exception e) {
                }
                view.findViewById(R.id.cardView5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fragmentListener.setScrollFragmentLisenter(bean);
                    }
                });
            }
        }
    }

    /**
     * Runs from onCreateView for each new view, so the fields point at the current layout's views.
     * initData must not run before it.
     */
    private void initView() {
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        icon = view.findViewById(R.id.icon);
        bigPicture = view.findViewById(R.id.big_Pic);
        bigTitle = view.findViewById(R.id.tv_title_1);
        bigContent = view.findViewById(R.id.big_Content);
        title2 = view.findViewById(R.id.tv_title_2);
        title3 = view.findViewById(R.id.tv_title_3);
        title4 = view.findViewById(R.id.tv_title_4);
        title5 = view.findViewById(R.id.tv_title_5);
        content2 = view.findViewById(R.id.tv_content_2);
        content3 = view.findViewById(R.id.tv_content_3);
        content4 = view.findViewById(R.id.tv_content_4);
        content5 = view.findViewById(R.id.tv_content_5);
        img2 = view.findViewById(R.id.img_two);
        img3 = view.findViewById(R.id.img_three);
        img4 = view.findViewById(R.id.img_four);
        img5 = view.findViewById(R.id.img_five);

    }

    public void setFragmentListener(ScrollFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Implemented by the host to react to a tapped card. The bean passed is the one drawn on that
     * card.
     */
    public interface ScrollFragmentListener {
        void setScrollFragmentLisenter(HomeScrollBean bean);
    }
}

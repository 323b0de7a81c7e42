/*
 * Shows a three-page onboarding pager with a row of dot indicators that follows the current page.
 * Each page is built on demand by the adapter from a drawable named after its position and from
 * two string arrays at the same index. The constructor creates the adapter but only sets up
 * fields. onCreate needs the bound viewPager and viewpagerDotindicator, attaches the adapter,
 * builds one dot per page and highlights the first. onPageSelected then recolours the dots on
 * every page change.
 */
package com.velvifen.loading.ui.onboarding;

import com.velvifen.kapp.R;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.velvifen.core_lib.base.BaseActivity;

import app.modules.loading.OnboardingColors;
import app.modules.loading.OnboardingDrawables;
import app.modules.loading.OnboardingLayouts;
import app.layouts.ResourceIds;

public class OnBoardingActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.loading_viewpager)
    public ViewPager viewPager;
    @BindView(R.id.ll_view_pager_indicator_dots)
    public LinearLayout viewpagerDotindicator;
    /**
     * One dot per page, where the index equals the page position; filled in onCreate and
     * recoloured through setDotSelected.
     */
    public ImageView[] dotViews;
    public PagerAdapter pagerAdapter;
    /**
     * Copied from the adapter's count (3) in onCreate; bounds the dot loops.
     */
    public int pageCount;
    /**
     * Indexed by page position in instantiateItem, so it needs at least as many entries as
     * getCount returns.
     */
    @BindArray(R.array.loading_page_text)
    public String[] loadingStrings;
    @BindArray(R.array.loading_page_subtext)
    public String[] subloadingStrings;

    public OnBoardingActivity(){
        // Created before onCreate, but it reads no views or resources until the ViewPager asks for
        // a page, which happens only after setAdapter.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // The fixed count must agree with the screen_N drawables and the lengths of both
                // string arrays.
                return 3;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                // Inflated with no parent, so the page is attached by the addView call below.
                View v = LayoutInflater.from(OnBoardingActivity.this).inflate(OnboardingLayouts.item_onboarding_info,null);
                ImageView img = v.findViewById(ResourceIds.img);
                AppCompatTextView loadingText = v.findViewById(ResourceIds.loading_page_text);
                AppCompatTextView loadingSubText = v.findViewById(ResourceIds.tv_loading_page_subtext);

                img.setVisibility(View.VISIBLE);
                // page images are the drawables screen_1, screen_2, ...
                img.setImageResource(getResources().getIdentifier("screen_" + (position+1), "drawable",  getPackageName()));
                loadingText.setText(loadingStrings[position]);
                loadingSubText.setText(subloadingStrings[position]);

                // The view itself serves as the page key, which is why isViewFromObject compares
                // by identity and destroyItem casts the key back to a View.
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(OnboardingLayouts.activity_onboarding);

        // With three pages, a limit of 3 keeps every page within reach of any other, so all of
        // them stay attached.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);

        // The dot row is sized from the adapter, so changing getCount also changes the number of
        // dots.
        pageCount = pagerAdapter.getCount();
        dotViews = new ImageView[pageCount];
        LinearLayout.LayoutParams params;
        for(int i=0; i < pageCount; i++){
            dotViews[i] = new ImageView(this);
            // Each dot starts with the unselected drawable; its colour comes only from the filter
            // set in setDotSelected.
            dotViews[i].setImageDrawable(this.getResources().getDrawable(OnboardingDrawables.ic_unselected_dot, null));
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the gap is 10px on each side regardless of screen
            // density.
            params.setMargins(10,0,10,0);
            viewpagerDotindicator.addView(dotViews[i],params);
        }
        // Highlights the first dot to match the page selected above.
        setDotSelected(0,true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // All dots are reset before the new one is lit; moving to page 2 greys dots 0, 1 and 2,
        // then tints dot 2.
        for(int i = 0; i < pageCount; i++)
        {
            setDotSelected(i, false);
        }
        setDotSelected(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public final void setDotSelected(int position, boolean turnOn) {
        // SRC_IN paints the chosen colour over the dot's shape, jelly_bean for the selected dot
        // and alto for the rest; position must be from 0 to pageCount - 1.
        dotViews[position].setColorFilter(turnOn? ContextCompat.getColor(this, OnboardingColors.jelly_bean)
                : ContextCompat.getColor(this, OnboardingColors.alto), PorterDuff.Mode.SRC_IN);
    }
}

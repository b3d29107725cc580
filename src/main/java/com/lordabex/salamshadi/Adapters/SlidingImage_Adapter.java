/*
 * Feeds a ViewPager with one page per image URL; each page is an inflated layout whose image Glide
 * loads from the URL at that position. Tapping a page opens BasicActivity for the first page,
 * UrgentActivity for the second, and PremiumActivity for any later page. Pages are added to and
 * removed from the container directly, and the page view itself is the key the pager tracks.
 */
package com.lordabex.salamshadi.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.lordabex.salamshadi.BasicActivity;
import com.lordabex.salamshadi.PremiumActivity;
import com.lordabex.salamshadi.R;
import com.lordabex.salamshadi.UrgentActivity;
import com.bumptech.glide.Glide;

public class SlidingImage_Adapter extends PagerAdapter {

    private Context context ;
    Activity activity;
    private String[] urls;
    private LayoutInflater inflater;

    public SlidingImage_Adapter(Context context ,String[] urls){
        this.context = context ;
        this.urls=urls ;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return urls.length;
    }


    @Override
    public Object instantiateItem(ViewGroup view, final int position) {

        // The page is inflated without being attached; it is added to the container by hand below.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured as final for each page, so the tap target depends on where
                // the page sits, not on which URL it shows.
                if(position == 0){
                    Intent intent = new Intent(context, BasicActivity.class);
                    context.startActivity(intent);
                }else if(position == 1){
                    Intent intent = new Intent(context, UrgentActivity.class);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, PremiumActivity.class);
                    context.startActivity(intent);
                }
            }
        });

        final ImageView imageView = imageLayout.findViewById(R.id.image);
        Glide.with(context).load(urls[position]).into(imageView);

        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    /**
     * Returns no state, so nothing about this adapter is kept when the pager saves its state.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

}

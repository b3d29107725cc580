/*
 * Shows a list of membership plan rows from a JSONArray, with one JSON object per row holding a
 * title, an image and three plans, each with a price, validity, bulleted content and a pay button.
 * onCreateViewHolder inflates the row and builds a myHolder whose fields ButterKnife fills.
 * onBindViewHolder reads the object at the row's position, fills the texts, makes each header tap
 * open or close its plan section, and makes each pay button start PaytmActivity with the price
 * reduced to bare digits. A shared rotate animation replays on the cards of open sections while
 * the row's inner scroll view scrolls.
 */
package com.lordabex.salamshadi.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordabex.salamshadi.PaytmActivity;
import com.lordabex.salamshadi.R;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MembershipPlansAdapter extends RecyclerView.Adapter<MembershipPlansAdapter.myHolder> {

    /**
     * Used for Glide loads and for starting activities. myHolder's constructor overwrites it with
     * the item view's context.
     */
    private Context mContext;
    /**
     * The source rows. It must be non-null, because getItemCount calls length on it.
     */
    private JSONArray array;

    public MembershipPlansAdapter(Context mContext, JSONArray array){
        this.mContext = mContext;
        this.array = array;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself rather than the inflater
        // attaching it to parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_membership_plans,parent,false);
        return new myHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull myHolder holder, int position) {
        // A JSONException, such as one from a missing key, is logged and ends the bind early.
        // Views set before the failing key keep this bind's values, while views after it keep
        // whatever an earlier bind left on a reused holder.
        try {
            final JSONObject object = array.getJSONObject(position);
            // An empty title hides the title view, so the row shows no blank line.
            if(!object.getString("title").equals("")){
                holder.textViewTitleContacts.setText(object.getString("title"));
                holder.textViewTitleContacts.setVisibility(View.VISIBLE);
            }else{
                holder.textViewTitleContacts.setVisibility(View.GONE);
            }

            // The literal "No Image" marks a row without a picture. Any other value goes to Glide
            // as the image source.
            if(object.getString("img1").equals("No Image")){
                holder.imageViewContacts.setVisibility(View.GONE);
            }else{
                holder.imageViewContacts.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(object.getString("img1")).into(holder.imageViewContacts);
            }
            // The object is captured as final, so the price is read when the button is tapped
            // rather than when the row is bound. A missing key is then only logged inside the
            // click.
            holder.payBtnBasic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(mContext,PaytmActivity.class);
                        // Removes "INR ", spaces, commas, slashes and dashes, in that order. For
                        // example, "INR 5,000/-" becomes "5000" as the amount extra. Text in any
                        // other form passes through with only those characters removed.
                        intent.putExtra("amount",object.getString("mbprice").replace("INR ","").replace(" ","").replace(",","").replace("/","").replace("-",""));
                        mContext.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.payBtnUrgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(mContext,PaytmActivity.class);
                        // The same stripping as the basic button, applied to the urgent price key.
                        intent.putExtra("amount",object.getString("mbprice1").replace("INR ","").replace(" ","").replace(",","").replace("/","").replace("-",""));
                        mContext.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.payBtnPremium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(mContext,PaytmActivity.class);
                        // The same stripping again, applied to the premium price key.
                        intent.putExtra("amount",object.getString("mbprice2").replace("INR ","").replace(" ","").replace(",","").replace("/","").replace("-",""));
                        mContext.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // One Animation instance is loaded per bind and shared by all three cards, so each
            // replay restarts it on every open card at once.
            final Animation animation = AnimationUtils.loadAnimation(mContext,R.anim.rotate);
            holder.cardView5000.setAnimation(animation);
            // Replays the animation on every scroll change, but only on cards whose section is
            // open. A section is open when its up button is GONE. Each holder adds its listener
            // once, as a rebound row would otherwise add one more.
            if (!holder.scrollListenerAdded) {
                holder.scrollListenerAdded = true;
                holder.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        if(holder.upButtonBasic.getVisibility() == View.GONE) {
                            holder.cardView5000.startAnimation(animation);
                        }
                        if(holder.upButtonUrgent.getVisibility() == View.GONE){
                            holder.cardView10000.startAnimation(animation);
                        }
                        if(holder.upButtonPremium.getVisibility() == View.GONE){
                            holder.cardView20000.startAnimation(animation);
                        }
                    }
                });
            }
            holder.textViewMBPrice.setText(object.getString("mbprice"));
            holder.textViewMBValidity.setText(object.getString("mbvalidity"));
            // Turns simple div markup into bullet paragraphs, so "<div>a</div><div>b</div>"
            // becomes "•    a\r\n\n•    b\r\n\n". Any other tags are left in the text unchanged.
            String MBContent = object.getString("mbcontent").replace("<div>","•    ").replace("</div>","\r\n\n");
            // With margins of 0 and 50, each bullet sits at the left edge while the wrapped lines
            // of the same paragraph start 50 pixels in.
            holder.textViewMBContent.setText(createIndentedText(MBContent,0,50));

            holder.basicHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A hidden up arrow means the section is open, so this tap closes it: the
                    // card, validity, content and pay button become GONE and the two arrows swap.
                    // The price stays visible in both states. The urgent and premium headers below
                    // repeat this logic for their own views.
                    if(holder.upButtonBasic.getVisibility() == View.GONE){
                        holder.upButtonBasic.setVisibility(View.VISIBLE);
                        holder.downButtonBasic.setVisibility(View.GONE);
                        holder.cardView5000.setVisibility(View.GONE);
                        holder.textViewMBValidity.setVisibility(View.GONE);
                        holder.textViewMBContent.setVisibility(View.GONE);
                        holder.payBtnBasic.setVisibility(View.GONE);
                    }else{
                        holder.upButtonBasic.setVisibility(View.GONE);
                        holder.downButtonBasic.setVisibility(View.VISIBLE);
                        holder.cardView5000.setVisibility(View.VISIBLE);
                        holder.textViewMBValidity.setVisibility(View.VISIBLE);
                        holder.textViewMBContent.setVisibility(View.VISIBLE);
                        holder.payBtnBasic.setVisibility(View.VISIBLE);
                    }

                }
            });
            //Second Card View
            holder.textViewMUPrice.setText(object.getString("mbprice1"));
            holder.textViewMUValidity.setText(object.getString("mbvalidity1"));
            String MUContent = object.getString("mbcontent1").replace("<div>","•    ").replace("</div>","\r\n\n");
            holder.textViewMUContent.setText(createIndentedText(MUContent,0,50));

            // Attaches the same shared animation to the urgent card; the premium card gets it in
            // the same way below.
            holder.cardView10000.setAnimation(animation);
            holder.urgentHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.upButtonUrgent.getVisibility() == View.GONE){
                        holder.upButtonUrgent.setVisibility(View.VISIBLE);
                        holder.downButtonUrgent.setVisibility(View.GONE);
                        holder.cardView10000.setVisibility(View.GONE);
                        holder.textViewMUValidity.setVisibility(View.GONE);
                        holder.textViewMUContent.setVisibility(View.GONE);
                        holder.payBtnUrgent.setVisibility(View.GONE);
                    }else{
                        holder.upButtonUrgent.setVisibility(View.GONE);
                        holder.downButtonUrgent.setVisibility(View.VISIBLE);
                        holder.cardView10000.setVisibility(View.VISIBLE);
                        holder.textViewMUValidity.setVisibility(View.VISIBLE);
                        holder.textViewMUContent.setVisibility(View.VISIBLE);
                        holder.payBtnUrgent.setVisibility(View.VISIBLE);
                    }

                }
            });

            //Third Card View
            holder.textViewMPPrice.setText(object.getString("mbprice2"));
            holder.textViewMPValidity.setText(object.getString("mbvalidity2"));
            String MPContent = object.getString("mbcontent2").replace("<div>","•    ").replace("</div>","\r\n\n");
            holder.textViewMPContent.setText(createIndentedText(MPContent,0,50));

            holder.cardView20000.setAnimation(animation);
            holder.premiumHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.upButtonPremium.getVisibility() == View.GONE){
                        holder.upButtonPremium.setVisibility(View.VISIBLE);
                        holder.downButtonPremium.setVisibility(View.GONE);
                        holder.cardView20000.setVisibility(View.GONE);
                        holder.textViewMPValidity.setVisibility(View.GONE);
                        holder.textViewMPContent.setVisibility(View.GONE);
                        holder.payBtnPremium.setVisibility(View.GONE);
                    }else{
                        holder.upButtonPremium.setVisibility(View.GONE);
                        holder.downButtonPremium.setVisibility(View.VISIBLE);
                        holder.cardView20000.setVisibility(View.VISIBLE);
                        holder.textViewMPValidity.setVisibility(View.VISIBLE);
                        holder.textViewMPContent.setVisibility(View.VISIBLE);
                        holder.payBtnPremium.setVisibility(View.VISIBLE);
                    }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The list shows one row per array element.
        return array.length();
    }

    /**
     * Holds the views of one plan row. ButterKnife fills each field from the id named in its
     * annotation.
     */
    class myHolder extends RecyclerView.ViewHolder{

        /**
         * Set to true once the scroll listener is registered, so rebinding a recycled holder does
         * not register a second one.
         */
        boolean scrollListenerAdded;

        @BindView(R.id.imageViewContacts)
        ImageView imageViewContacts;
        @BindView(R.id.textViewTitleContacts)
        TextView textViewTitleContacts;
        @BindView(R.id.scrollView)
        NestedScrollView scrollView;
        @BindView(R.id.textViewMBPrice)
        TextView textViewMBPrice;
        @BindView(R.id.textViewMBValidity)
        TextView textViewMBValidity;
        @BindView(R.id.textViewMBContent)
        TextView textViewMBContent;
        @BindView(R.id.cardView5000)
        CardView cardView5000;
        @BindView(R.id.basicHeader)
        LinearLayout basicHeader;
        @BindView(R.id.downButtonBasic)
        ImageView downButtonBasic;
        @BindView(R.id.upButtonBasic)
        ImageView upButtonBasic;
        @BindView(R.id.payBtnBasic)
        Button payBtnBasic;
        @BindView(R.id.textViewMUPrice)
        TextView textViewMUPrice;
        @BindView(R.id.textViewMUValidity)
        TextView textViewMUValidity;
        @BindView(R.id.textViewMUContent)
        TextView textViewMUContent;
        @BindView(R.id.cardView10000)
        CardView cardView10000;
        @BindView(R.id.urgentHeader)
        LinearLayout urgentHeader;
        @BindView(R.id.downButtonUrgent)
        ImageView downButtonUrgent;
        @BindView(R.id.upButtonUrgent)
        ImageView upButtonUrgent;
        @BindView(R.id.payBtnUrgent)
        Button payBtnUrgent;
        @BindView(R.id.textViewMPPrice)
        TextView textViewMPPrice;
        @BindView(R.id.textViewMPValidity)
        TextView textViewMPValidity;
        @BindView(R.id.textViewMPContent)
        TextView textViewMPContent;
        @BindView(R.id.cardView20000)
        CardView cardView20000;
        @BindView(R.id.premiumHeader)
        LinearLayout premiumHeader;
        @BindView(R.id.downButtonPremium)
        ImageView downButtonPremium;
        @BindView(R.id.upButtonPremium)
        ImageView upButtonPremium;
        @BindView(R.id.payBtnPremium)
        Button payBtnPremium;
        myHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Writes this row's context into the adapter's shared mContext field. Later Glide
            // loads and startActivity calls then use the context of the most recently created row.
            mContext = itemView.getContext();
        }
    }

    /**
     * Wraps the text in a SpannableString with one LeadingMarginSpan covering all of it, so the
     * margins apply to every paragraph. marginFirstLine indents the first line of each paragraph,
     * and marginNextLines indents its wrapped lines.
     */
    static SpannableString createIndentedText(String text, int marginFirstLine, int marginNextLines) {
        SpannableString result=new SpannableString(text);
        result.setSpan(new LeadingMarginSpan.Standard(marginFirstLine, marginNextLines),0,text.length(),0);
        return  result;
    }
}

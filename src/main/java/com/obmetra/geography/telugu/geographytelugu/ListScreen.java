/*
 * Lists Telugu topic titles vertically and opens ViewScreen for the tapped row. onCreate requests
 * a native ad into the template view and, if that request fails, loads a banner into the ad
 * container instead. It then applies the custom font and attaches the adapter. The adapter binds
 * names by position, and a tap stores that position in the static page field before it starts
 * ViewScreen.
 */
package com.obmetra.geography.telugu.geographytelugu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.obmetra.geography.telugu.geographytelugu.ads.AdsLoader;
import com.obmetra.geography.telugu.geographytelugu.ads.TemplateView;
import com.obmetra.geography.telugu.geographytelugu.apps.AppsClass;

import java.util.Random;

public class ListScreen extends Activity {
    /**
     * Static, so the value outlives this activity instance. It holds the adapter position of the
     * last tapped row, and rows map one to one onto names.
     */
    public static int page = 0;
    /**
     * Row i shows names[i], so this array's order and length fix both the rows and the page values
     * a tap can produce.
     */
    String[] names=new String[]{"భూగోళశాస్త్రం - శాస్త్రవేత్తలు","వాతావరణ పీడనం - ప్రభావాలు","సౌర కుటుంబం - భూమి","భూపటలం - శిలలు",
    "వ్యవసాయం","వాతావరణ పీడనం - మేఖలలు","పవనాలు","జీవవైవిధ్యం - ప్రవాళ భిత్తికలు","సముద్ర భూతలం","అగ్ని పర్వతాలు",
    "చక్రవాతాలు (లేదా) తుపానులు","ఖండ చలనం - పలక విరూపణ","ప్రధాన సహజ సిద్ధ మండలాలు"};
    /**
     * Loaded once in onCreate from mallanna.ttf and shared by the title and every row, so it must
     * be set before the adapter creates its first holder.
     */
    Typeface typeface;
    Random rnd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_list);
        // A loaded native ad fills the template and makes it visible. A failed load leaves the
        // template untouched and hands adContainer to AdsLoader.loadBanner.
        AdLoader adLoader = new AdLoader.Builder(this,getString(R.string.native_id)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                TemplateView templateView = findViewById(R.id.my_template);
                templateView.setNativeAd(nativeAd);

                templateView.setVisibility(View.VISIBLE);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                RelativeLayout adLayout = findViewById(R.id.adContainer);
                AdsLoader adsLoader = new AdsLoader(ListScreen.this, ListScreen.this);
                adsLoader.loadBanner(adLayout);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
        rnd=new Random();
        ((TextView)findViewById(R.id.app_title)).setTypeface(typeface=Typeface.createFromAsset(getApplicationContext().getAssets(),
                "mallanna.ttf"));
        // The typeface was assigned in the statement above, which the view holders created by this
        // adapter rely on.
        recyclerView=findViewById(R.id.list);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        myDataAdapter=new MyDataAdapter();
        recyclerView.setAdapter(myDataAdapter);
    }
    /**
     * AppsClass, whose exit dialog ends the app, is its exit screen: back opens it over this list.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, AppsClass.class));
    }
    RecyclerView recyclerView;
    MyDataAdapter myDataAdapter;
    /**
     * Reads names and typeface from the enclosing activity, so an instance only works when it is
     * created inside ListScreen.
     */
    public class MyDataAdapter extends RecyclerView.Adapter<MyDataAdapter.MyViewHolder>
    {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView text;
            public MyViewHolder(View itemView) {
                super(itemView);
                text=itemView.findViewById(R.id.text);
                text.setTypeface(typeface);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Read at click time rather than at bind time, so the value follows the
                        // holder's current row after recycling.
                        page=getBindingAdapterPosition();
                        ListScreen.this.startActivity(new Intent(getApplicationContext(), ViewScreen.class));

                    }
                });
            }
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemLayoutView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.listitem, parent, false);

            // Each holder wires its click listener once in its constructor, so binding only
            // changes the text.
            return new MyDataAdapter.MyViewHolder(itemLayoutView);


        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.text.setText(names[position]);

        }

        @Override
        public int getItemCount() {
            return names.length;
        }
    }
}

/*
 * Shows a three-column grid of 18 app tiles, and tapping a tile opens that package's store page.
 * onCreate fills the shared static list from the bundled icon and package arrays, sets up the grid
 * and adapter, and then starts a background JSON download. If the download produces a full list,
 * onPostExecute swaps it in and sets isLoaded, after which each tile loads its downloaded image
 * path instead of its bundled drawable. Pressing back asks whether to exit.
 */
package com.obmetra.geography.telugu.geographytelugu.apps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmetra.geography.telugu.geographytelugu.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppsClass extends Activity {

    /**
     * Shared by the adapter and the click listener, and read by position. onPostExecute replaces
     * it as a whole rather than editing it.
     */
    static ArrayList<GalleryItem> arraylist;
    RecyclerView recyclerView;
    GalleryAdapter galleryAdapter;
    /**
     * Chooses what onBindViewHolder loads: drawable ids while false, downloaded paths once true.
     * Only onPostExecute sets it.
     */
    boolean isLoaded = false;
    /**
     * Parallel to icons: icons[i] is the picture for pkgs[i]. Both need at least 18 entries, since
     * onCreate, getItemCount and the icon fallback index up to 17.
     */
    String[] pkgs = {"com.telugu.telugudictionary.teluguwords",
            "com.telugu.telugupillalaperlu.pillala.perlu.babynames",
            "com.telugu.padhala.word.game.telugufunny",
            "com.telugu.dilogues.punchu.dilogues.telugucinema",
            "com.telugu.birthday.wishes.photos.greetings",
            "com.health.telugu.tips.teluguhealthtips",
            "com.telugu.aditya.hrudayam.adityahrudayam",
            "com.telugu.manchi.maatalu.teluguquotes",
            "com.telugukeyboard.speechtotext.voicekeyboard",
            "com.telugu.telugudictionary.teluguwords",
            "com.telugu.telugupillalaperlu.pillala.perlu.babynames",
            "com.telugu.padhala.word.game.telugufunny",
            "com.telugu.dilogues.punchu.dilogues.telugucinema",
            "com.telugu.birthday.wishes.photos.greetings",
            "com.health.telugu.tips.teluguhealthtips",
            "com.telugu.aditya.hrudayam.adityahrudayam",
            "com.telugu.manchi.maatalu.teluguquotes",
            "com.telugukeyboard.speechtotext.voicekeyboard",
    };
    int[] icons = {R.drawable.td, R.drawable.bn, R.drawable.pa,
            R.drawable.pd, R.drawable.bw, R.drawable.ac, R.drawable.ah,
            R.drawable.mm, R.drawable.tt, R.drawable.td, R.drawable.bn, R.drawable.pa,
            R.drawable.pd, R.drawable.bw, R.drawable.ac, R.drawable.ah,
            R.drawable.mm, R.drawable.tt};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more);



        arraylist = new ArrayList<GalleryItem>();
        // The count of 18 matches getItemCount and the view cache size, so any array shorter than
        // 18 throws here.
        for (int i = 0; i < 18; i++) {
            GalleryItem item = new GalleryItem();
            item.setImgId(icons[i]);
            item.setPackageName(pkgs[i]);
            arraylist.add(item);

        }
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Lets up to 18 off-screen tiles stay bound, matching the fixed item count, so scrolling
        // back to a tile does not rebind it.
        recyclerView.setItemViewCacheSize(18);
        // Thumbnails are a quarter of the screen width, so on a 1080 px wide screen each 270 px
        // square sits in a 360 px column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        galleryAdapter = new GalleryAdapter(getApplicationContext());
        recyclerView.setAdapter(galleryAdapter);

        // Started after the adapter is attached, so the notify in onPostExecute has a view to
        // refresh.
        new DownloadJSON().execute();

    }


    /**
     * Yes sends the user to the home screen and ends the process. Cancel still finishes this
     * activity, so only dismissing the dialog by back or an outside tap keeps the screen.
     */
    public void onBackPressed()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do You Want to Exit  ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // The home intent is started before the process is killed, so the launcher is in
                // front when the process ends.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

        int width;
        private Context mContext;

        public GalleryAdapter(Context mContext) {
            this.mContext = mContext;
            DisplayMetrics metrics = new DisplayMetrics();
            // The full display width in pixels is read once, here, and reused for every tile.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels;
        }

        @Override
        public GalleryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.more_item, parent, false);
            return new GalleryAdapter.MyViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final GalleryAdapter.MyViewHolder holder, final int position) {
            // Forces a square tile of a quarter of the screen width, whatever the item layout
            // declares.
            holder.thumbnail.getLayoutParams().width = width / 4;
            holder.thumbnail.getLayoutParams().height = width / 4;
            try {
                if (!isLoaded) {
                    Glide.with(mContext)
                            .load(arraylist.get(position).getImgId())
                            .into(holder.thumbnail);
                } else {
                    Glide.with(mContext)
                            .load(arraylist.get(position).getFilePath())
                            .into(holder.thumbnail);
                }
            } catch (Exception ex) {
                Glide.with(mContext)
                        .load(icons[position])
                        .into(holder.thumbnail);
            }
        }

        @Override
        public int getItemCount() {
            // A fixed count rather than the list size, so both the bundled list and a downloaded
            // list must hold at least 18 items.
            return 18;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;

            public MyViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.imageView);

                thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, so after the swap the package name
                        // comes from the downloaded list.
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+arraylist.get(getBindingAdapterPosition()).getPackageName());
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            // Targets the store app directly. If that throws, the same URL is
                            // opened with any handler.
                            intent.setPackage("com.android.vending");
                            startActivity(intent);
                        }catch (Exception ex){
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        }
                    }
                });
            }
        }
    }


    // Download JSON file AsyncTask
    private class DownloadJSON extends AsyncTask<Void, Void, Void> {

        JSONObject jsonobject;
        JSONArray jsonarray;
        /**
         * Stays null unless all 18 entries parse, and onPostExecute treats null as nothing to
         * apply.
         */
        ArrayList<GalleryItem> downloaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Locate the JSONArray
                jsonobject = JsonUtils.getJSONfromURL("https://apps-host.example/apps_18.json");
                jsonarray = jsonobject.getJSONArray("Apps");

                // Passing this check does not guarantee 18 entries. With 10 entries,
                // getJSONObject(10) throws and downloaded stays null.
                if (jsonarray.length() > 1) {

                    // Exactly 18 entries are read. Any parse or network exception is swallowed and
                    // leaves isLoaded false and the bundled tiles in place.
                    ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
                    for (int i = 0; i < 18; i++) {
                        jsonobject = jsonarray.getJSONObject(i);
                        // Retrive JSON Objects

                        GalleryItem item = new GalleryItem();
                        item.setFilePath(jsonobject.getString("appimage"));
                        item.setPackageName(jsonobject.getString("apppackage"));

                        // Since the list size always equals i at this point, inserting at i
                        // appends.
                        items.add(i, item);
                    }
                    // Handed to the UI thread, which swaps it in.
                    downloaded = items;

                }
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // onPostExecute runs on the UI thread, so the list is swapped and the adapter is
                // notified here and not in doInBackground, where tiles could be read meanwhile.
                if (downloaded != null) {
                    arraylist = downloaded;
                    isLoaded = true;

                    galleryAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
            }

        }

    }
}

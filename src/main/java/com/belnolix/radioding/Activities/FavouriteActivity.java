/*
 * Lists the followed stations that ListPreference stores and plays the one the user taps. Each
 * onResume reads that list again into the followed field and sets a new FollowedAdapter, whose
 * rows read from the same field; the empty view shows while the list has no stations. A tap passes
 * the station to PlayerActivity.play, which fills the shared state in Constant and starts the
 * services. It then opens PlayerActivity, which draws itself from that state.
 */
package com.belnolix.radioding.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belnolix.radioding.Model.Model_Stations;
import com.belnolix.radioding.R;
import com.belnolix.radioding.Utility.ListPreference;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * "Following": the stations the user follows from the player. A tap plays one and opens the
 * player.
 */
public class FavouriteActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView lv_following;
    /**
     * Null until the first onResume; rows and taps index into it, so an adapter position is a
     * position in this list.
     */
    List<Model_Stations> followed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        lv_following = (ListView) findViewById(R.id.lv_following);
        // The ListView shows this view in place of the rows whenever the adapter reports a count
        // of 0.
        lv_following.setEmptyView(findViewById(R.id.tv_empty));
        lv_following.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a station unfollowed in the player is gone on return.
        followed = ListPreference.getInstance(this).GetFollowed();
        // A new adapter binds the rows to the list just read, since the field now points to a
        // different list.
        lv_following.setAdapter(new FollowedAdapter());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        PlayerActivity.play(this, followed.get(i));
        // The stream is already prepared and started by play, so the player opens on a station
        // that is playing.
        startActivity(new Intent(this, PlayerActivity.class));
    }

    public class FollowedAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return followed.size();
        }

        @Override
        public Object getItem(int i) {
            return followed.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Positions serve as ids, so an id refers to a different station once the list
            // changes.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row keeps its views and only gets new text and a new image.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.recycler_list_row, viewGroup, false);
            }
            ((TextView) view.findViewById(R.id.tv_station_name)).setText(followed.get(i).getStation_name());
            Picasso.with(FavouriteActivity.this).load(followed.get(i).getImage_url())
                    .into((ImageView) view.findViewById(R.id.iv_station));
            return view;
        }
    }
}

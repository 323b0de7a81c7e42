/*
 * RecyclerView adapter that shows location names, each row optionally with a bookmark checkbox.
 * Every row is inflated from item_location and its views are bound in the holder's constructor.
 * Row taps go to listener.onLocationClick and checkbox changes go to onBookmarkChanged, looked up
 * or captured by position from the shared locations list. The nested DiffUtil callback matches
 * items by placeId and compares their contents by place, uid and saved flag.
 */
package com.velvifen.location.ui.change_location.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvifen.core_lib.models.Location;

import app.util.StringUtil;
import app.anims.Layouts;
import app.anims.ViewIds;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;
import core.preferences.AuthPreferences;

public class ChangeLocationAdapter extends RecyclerView.Adapter {

  /**
   * Shared by binding and click handling, both reading by adapter position; an empty list yields
   * zero rows.
   */
  public List<Location> locations = new ArrayList<>();
  public boolean showBookmarks = false;
  public OnLocationActionListener listener;

  public ChangeLocationAdapter(OnLocationActionListener listener, boolean showBookmarks) {
    this.showBookmarks = showBookmarks;
    this.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(Layouts.item_location, parent, false);
    return new LocationViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
    LocationViewHolder holder = (LocationViewHolder) holder0;
    Location location = locations.get(position);

    holder.tvLocation.setText(location.getPlace());
    // The bookmark checkbox is wired only when there is a non-empty auth token and showBookmarks
    // is true; otherwise this method does nothing to it.
    if (!StringUtil.isNotEmpty(AuthPreferences.getKappToken()) || !showBookmarks) {

    } else {
      // The listener is removed before setChecked, so restoring a recycled row's saved state does
      // not fire onBookmarkChanged.
      holder.cbBookmark.setOnCheckedChangeListener(null);
      holder.cbBookmark.setChecked(location.isSaved());
      holder.cbBookmark.setOnCheckedChangeListener((buttonView, isChecked) -> {
        // Passes the location captured at bind time; the adapter never changes isSaved itself, so
        // the listener must update it.
        listener.onBookmarkChanged(location);
      });
      holder.cbBookmark.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public int getItemCount() {
    return locations.size();
  }

  public class LocationViewHolder extends RecyclerView.ViewHolder {

    @BindView(ViewIds.tv_location) public AppCompatTextView tvLocation;
    @BindView(ViewIds.cb_bookmark) public AppCompatCheckBox cbBookmark;

    public LocationViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(v -> {
        // getAdapterPosition returns NO_POSITION (-1) during removal or before layout, and the
        // guard keeps that out of locations.get.
        int position = getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
          listener.onLocationClick(locations.get(position));
        }
      });
    }
  }

  public interface OnLocationActionListener {

    void onLocationClick(Location location);

    void onBookmarkChanged(Location location);
  }

  /**
   * Gives DiffUtil the old and new lists so it can work out which rows were inserted, removed,
   * moved or changed.
   */
  public class LocationDiffCallback extends DiffUtil.Callback {

    public final List<Location> oldList;
    public final List<Location> newList;

    public LocationDiffCallback(List<Location> oldList, List<Location> newList) {
      this.oldList = oldList;
      this.newList = newList;
    }

    @Override
    public int getNewListSize() {
      return newList.size();
    }

    @Override
    public int getOldListSize() {
      return oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      // Identity is the placeId; the old item's placeId must be non-null for this call.
      return oldList.get(oldItemPosition).getPlaceId().equals(newList.get(newItemPosition).getPlaceId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      Location oldPost = oldList.get(oldItemPosition);
      Location newPost = newList.get(newItemPosition);

      // For example, the same placeId with isSaved flipped from false to true counts as the same
      // item with changed contents, so only that row is rebound.
      return oldPost.getPlace().equals(newPost.getPlace()) &&
          oldPost.getUid().equals(newPost.getUid()) &&
          oldPost.isSaved() == newPost.isSaved();
    }
  }
}

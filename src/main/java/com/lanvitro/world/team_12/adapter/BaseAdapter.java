/*
 * Holds the rows of a RecyclerView list and splits view-holder creation so that subclasses receive
 * a ready LayoutInflater taken from the parent's context. Subclasses still bind rows themselves,
 * reading each one through getItem.
 */
package com.lanvitro.world.team_12.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items; subclasses inflate their rows with the given
 * inflater.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> items = new ArrayList<>();

    /**
     * Keeps the caller's list itself and notifies no observers, so call this before the adapter is
     * attached or refresh the view afterwards.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() minus 1.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the inflater from the parent so that rows inherit its themed context.
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
}

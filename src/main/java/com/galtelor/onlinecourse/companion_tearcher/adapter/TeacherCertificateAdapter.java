/*
 * Lays out a list of strings as certificate images: each string goes to Glide and is loaded into
 * the row's ImageView, and a tap on the image reports its position to one optional listener. The
 * caller passes the list in the constructor and may set the listener at any time, because the
 * click handler reads the field when the tap happens, not when the row is bound. The context Glide
 * uses is taken from the parent in onCreateViewHolder, so binding depends on a holder having been
 * created first, which is the order RecyclerView calls them in.
 */
package com.galtelor.onlinecourse.companion_tearcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.R;

import java.util.List;

public class TeacherCertificateAdapter extends RecyclerView.Adapter<TeacherCertificateAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Held by reference rather than copied, so the caller's later edits to the list appear only
     * after the adapter is notified.
     */
    private final List<String> mTeacherCredentialList;


    public TeacherCertificateAdapter(List<String> mTeacherCredentialList) {
        this.mTeacherCredentialList = mTeacherCredentialList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_teacher_certificate, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Each string is passed to Glide unchanged as the load source, using the context saved in
        // onCreateViewHolder.
        Glide.with(mContext).load(mTeacherCredentialList.get(position)).into(viewHolder.ivTeacherCertificate);
        // A new listener is set on every bind, so a recycled row reports the position it was last
        // bound to.
        viewHolder.ivTeacherCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps are ignored.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTeacherCredentialList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTeacherCertificate;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivTeacherCertificate = itemView.findViewById(R.id.iv_teacher_certificate);
        }

    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

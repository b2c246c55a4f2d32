/*
 * Lists saved notes read from DatabaseHelper and lets each row delete its note. The rows are
 * loaded once in the constructor. A delete removes the record from the database and from Models,
 * then redraws the list.
 */
package com.telsatix.all_languages.writesmsbyvoice.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telsatix.all_languages.writesmsbyvoice.R;
import com.telsatix.all_languages.writesmsbyvoice.helpers.DatabaseHelper;
import com.telsatix.all_languages.writesmsbyvoice.model.Model;

import java.util.ArrayList;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.viewHolder>
{
    DatabaseHelper databaseHelper;
    Context context;
    LayoutInflater inflater;

    public ArrayList<Model> Models;

    /**
     * Reads all stored notes up front; later database changes made elsewhere are not picked up by
     * this adapter.
     */
    public RecordListAdapter (Context c)
    {
        context=c;
        databaseHelper=new DatabaseHelper(context);
        Models=new ArrayList<>();
        Models.addAll(databaseHelper.getAllData());
        inflater=LayoutInflater.from(c);
    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new viewHolder(inflater.inflate(R.layout.saved_notes_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(viewHolder holder, final int position)
    {
        // model is captured for the delete handler, so the database row removed is the one this
        // row showed when it was bound.
        final Model model=Models.get(position);
        holder.textView.setText(model.getSentences());
        holder.delete_btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                databaseHelper.deleteRecord(model);
                Toast.makeText(context,"Remove Record ",Toast.LENGTH_SHORT).show();

                // remove(int) removes by index here. notifyDataSetChanged then rebinds every
                // visible row, which gives each handler a fresh position after the shift.
                Models.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount()
    {
        return Models.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder
    {
        TextView textView;
        ImageView delete_btn;

        public viewHolder(View itemView)
        {
            super(itemView);
            textView=itemView.findViewById(R.id.txt_save_sample);
            delete_btn=itemView.findViewById(R.id.txt_delete);
        }
    }
}

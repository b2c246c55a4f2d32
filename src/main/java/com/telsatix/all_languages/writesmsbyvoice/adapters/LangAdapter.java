/*
 * Binds language entries to rows showing a name and a flag image, reports taps by position to a
 * listener, and filters the rows by name. It holds two lists: langList, the caller's list object
 * that drives the rows, and langListDetail, a copy of all entries made at construction that
 * filtering reads from. searchLanguages rebuilds langList from that copy, so the caller sees the
 * filtered contents too.
 */
package com.telsatix.all_languages.writesmsbyvoice.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telsatix.all_languages.writesmsbyvoice.R;
import com.telsatix.all_languages.writesmsbyvoice.interfaces.RecyclerClickListner;
import com.telsatix.all_languages.writesmsbyvoice.model.LangModel;

import java.util.ArrayList;
import java.util.Locale;

public class LangAdapter extends RecyclerView.Adapter<LangAdapter.ViewHolder>
{

    private Context context;
    private RecyclerClickListner clickListener;
    ArrayList<LangModel> langList;
    ArrayList<LangModel> langListDetail;


    public LangAdapter(Context context,ArrayList<LangModel> listLang)
    {
        this.context=context;
        // The full copy must be taken here, before any search clears langList.
        langListDetail=new ArrayList<>();
        langList=listLang;
        langListDetail.addAll(langList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_lang_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        holder.langNameTv.setText(langList.get(position).getLangName());
        // The flag is found by name at run time; for example, a flag name of x becomes drawable/x.
        // getIdentifier returns 0 when no such drawable exists, and then the image view is not
        // updated.
        String image = "drawable/" + langList.get(position).getFlagName();
        int imageResource = context.getResources().getIdentifier(image, null, context.getPackageName());
        if (imageResource > 0)
        {
            holder.flagImage.setImageResource(imageResource);
        }

        // The position captured here is the one passed to the listener. Rows are rebound after
        // each filter, so it matches the current langList.
        holder.parentLayout.setOnClickListener(v -> {
            if (clickListener != null)
            {
                clickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return langList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        TextView langNameTv;
        ImageView selectedImage,flagImage;
        CardView parentLayout;

        public ViewHolder(View itemView)
        {
            super(itemView);

            langNameTv=itemView.findViewById(R.id.txt_sample_recycler);
            flagImage=itemView.findViewById(R.id.image_reccycler_flag);
            parentLayout=itemView.findViewById(R.id.crd_layout_lang_recyler);

        }
    }
    public void setClickListener(RecyclerClickListner clickListener)
    {
        this.clickListener = clickListener;
    }

    /**
     * Matching is case-insensitive on the language name: any name containing the lowercased text
     * is kept, in its original order, and empty text restores every entry.
     */
    public void searchLanguages(String text)
    {
        text = text.toLowerCase(Locale.getDefault());
        langList.clear();
        if (text.length()==0)
        {
            langList.addAll(langListDetail);
        }else
        {
            for (LangModel lang:langListDetail)
            {
                if (lang.getLangName().toLowerCase().startsWith(text))
                {
                    langList.add(lang);
                }
                else if (lang.getLangName().toLowerCase().contains(text))
                {
                    langList.add(lang);
                }
                notifyDataSetChanged();
            }
        }
        notifyDataSetChanged();
    }
}

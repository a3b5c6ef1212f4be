/*
 * Fills a list of letter strings, inflating adapter_all_letters for each row and reusing rows
 * through a ViewHolder stored in the view's tag. With withImage false the icon is hidden and the
 * text is enlarged. Otherwise the icon is picked by the list size and the position.
 */
package synedor.learningarabiclite.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import synedor.learningarabiclite.R;
import synedor.learningarabiclite.views.FontedTextView;

public class AdapterLetters extends BaseAdapter {
    List<String> arr;
    Context context;
    boolean withImage;

    public AdapterLetters(Context context, List<String> array, boolean withImage){
        arr = array;
        this.context = context;
        this.withImage = withImage;
    }

    private class ViewHolder{
        ImageView image;
        FontedTextView text;
    }

    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public Object getItem(int position) {
        return arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first match, so duplicate strings share the id of their first
        // occurrence.
        return arr.indexOf(getItem(position));
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated and tagged only when there is no view to recycle. Otherwise the
        // cached holder avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_all_letters, null);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.imgAllLetters);
            holder.text = (FontedTextView) convertView.findViewById(R.id.lblLetter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String letter = arr.get(position);
        holder.text.setText(letter);

        // For example, with 8 items positions 0 to 4 show the book and 5 to 7 show the lock. A
        // list of exactly 3 items shows the table icon on every row.
        if(!withImage) {
            holder.image.setVisibility(View.GONE);
            // The single-argument setTextSize uses sp units.
            holder.text.setTextSize(30);
        }
        else if(arr.size() == 3)
            holder.image.setImageResource(R.drawable.tableicon);
        else if(position >= 5)
            holder.image.setImageResource(R.drawable.lock);
        else
            holder.image.setImageResource(R.drawable.book);


        return convertView;
    }
}

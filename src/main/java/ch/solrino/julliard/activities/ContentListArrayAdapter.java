/*
 * Shows each Content as a row with its title and a thumbnail drawable chosen by the content's
 * number. Rows are recycled, and a ViewHolder kept in each row view's tag saves repeated view
 * lookups. The array passed in is kept so that ContentListActivity can hand the whole list to the
 * player.
 */
package ch.solrino.julliard.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ch.solrino.julliard.R;
import ch.solrino.julliard.models.Content;

class ContentListArrayAdapter extends ArrayAdapter<Content>
{
    private final Content[] mItems;

    public ContentListArrayAdapter(Context context, int resource, Content[] items)
    {
        super(context, resource, items);
        mItems = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A recycled row already carries the holder set when it was first inflated, so its views
        // are not looked up again.
        if (convertView != null)
        {
            holder = (ViewHolder) convertView.getTag();
        }
        else
        {
            // attachToRoot is false because the list view attaches the returned row itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_content, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Content content = getItem(position);
        holder.titleTextView.setText(content.title);

        // The drawable is looked up by name built from the number: number 7 gives "hug_thumb_07"
        // and 12 gives "hug_thumb_12".
        int id = getContext().getResources().getIdentifier(String.format("hug_thumb_%02d", content.number), "drawable", getContext().getPackageName());
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        holder.imageView.setImageDrawable(drawable);

        return convertView;
    }

    public Content[] getItems()
    {
        // Returns the same array that was given to the constructor, not a copy.
        return mItems;
    }

    /**
     * Holds a row's title and image views, bound once when the row is inflated.
     */
    static class ViewHolder
    {
        @InjectView(R.id.titleTextView)
        TextView titleTextView;

        @InjectView(R.id.imageView)
        ImageView imageView;

        public ViewHolder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }
}

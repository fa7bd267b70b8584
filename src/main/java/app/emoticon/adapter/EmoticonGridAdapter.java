/*
 * Supplies the cells of an EmoticonGridActivity's grid from two parallel arrays, names and
 * drawable resource IDs, matched by index. getCount reads only names, but getView indexes both
 * arrays, so icons must be at least as long as names. Each call to getView inflates
 * item_emoticon_category and fills its categoryIcon and categoryName views.
 */
package app.emoticon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.pelvavex.statusdownloader.photo.video.stylishtext.activities.EmoticonGridActivity;
import com.pelvavex.statusdownloader.photo.video.R;

public final class EmoticonGridAdapter extends BaseAdapter {
    public final String[] names;

    public final int[] icons;

    public final EmoticonGridActivity activity;

    public EmoticonGridAdapter(EmoticonGridActivity activity, String[] names, int[] icons) {
        // Null arrays fail at once with the labels "logo" and "icon". activity is not checked
        // here, yet getView uses it for inflation and for loading drawables.
        Intrinsics.checkNotNullParameter(names, "logo");
        Intrinsics.checkNotNullParameter(icons, "icon");
        this.names = names;
        this.icons = icons;
        this.activity = activity;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.names.length;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return null;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        EmoticonGridActivity gridActivity = this.activity;
        // The view is inflated against parent with attachToRoot false, so the grid attaches the
        // returned view itself.
        View itemView = LayoutInflater.from(gridActivity).inflate(R.layout.item_emoticon_category, parent, false);
        View iconView = itemView.findViewById(R.id.categoryIcon);
        Intrinsics.checkNotNullExpressionValue(iconView, "findViewById(...)");
        ((ImageView) iconView).setImageDrawable(gridActivity.getDrawable(this.icons[position]));
        View nameView = itemView.findViewById(R.id.categoryName);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        ((TextView) nameView).setText(this.names[position]);
        return itemView;
    }
}

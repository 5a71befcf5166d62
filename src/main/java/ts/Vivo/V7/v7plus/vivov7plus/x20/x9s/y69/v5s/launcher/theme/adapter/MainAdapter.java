/*
 * Two-line list adapter: ArrayAdapter fills text1 with each item's toString, which is its title,
 * and getView then sets text2 to the description on the same row, whether new or reused.
 */
package ts.Vivo.V7.v7plus.vivov7plus.x20.x9s.y69.v5s.launcher.theme.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class MainAdapter extends ArrayAdapter<MainAdapter.AdapterItem> {

    public MainAdapter(Context context, List<AdapterItem> items) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text2)).setText(getItem(position).description);
        return view;
    }

    public static class AdapterItem {
        public final String title;
        public final String description;
        public final int id;

        public AdapterItem(String title, String description, int id) {
            this.title = title;
            this.description = description;
            this.id = id;
        }

        /**
         * ArrayAdapter shows toString in text1, so changing it changes the first line of each row.
         */
        @Override
        public String toString() {
            return title;
        }
    }
}

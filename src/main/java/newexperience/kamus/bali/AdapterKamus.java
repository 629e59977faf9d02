/*
 * Binds a list of ModelKata dictionary entries to rows that show a word, its meaning and a copy
 * button. A row view is inflated only when there is none to recycle. Its child views are then
 * cached in a ViewHolder stored as the view's tag, so later calls reuse them. The copy button puts
 * the row's word on the system clipboard and shows a short confirmation toast.
 */
package newexperience.kamus.bali;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import newexperience.kamus.bali.database.ModelKata;

public class AdapterKamus extends ArrayAdapter {
    /**
     * Holds the three child views found when a row is first inflated, so a recycled row skips the
     * findViewById lookups.
     */
    static class ViewHolder {
        protected TextView kata;
        protected TextView arti;
        protected ImageButton btCopy;
    }

    /**
     * This is the same list handed to the superclass, and getView reads items from it directly;
     * every element must be a ModelKata or the cast in getView throws.
     */
    private ArrayList list;
    private Activity context;

    @SuppressWarnings("unchecked")
    public AdapterKamus(Activity context, ArrayList list) {
        super(context, R.layout.row, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        // A null convertView means there is no row to recycle, so only this branch inflates and
        // attaches a holder; otherwise the tag set on an earlier pass is reused.
        if (view == null) {
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(R.layout.row, null);

            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.kata = (TextView) view.findViewById(R.id.row_text_kata);
            viewHolder.arti = (TextView) view.findViewById(R.id.row_text_arti);
            viewHolder.btCopy = (ImageButton) view.findViewById(R.id.row_bt_copy);

            view.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) view.getTag();

        final ModelKata model = (ModelKata) list.get(position);

        holder.kata.setText(model.getKata());
        holder.arti.setText(model.getArti());

        // The listener is replaced on every bind, so a recycled row copies the word of its current
        // position through the captured final model, not the word it showed before.
        holder.btCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Honeycomb (API 11) only the text-based ClipboardManager exists; newer
                // versions use ClipData labelled with the app name. Both branches copy only the
                // word, never its meaning.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard =
                            (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(model.getKata());
                } else {
                    android.content.ClipboardManager clipboard =
                            (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(context.getResources()
                    		.getString(R.string.app_name), model.getKata());
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(context, R.string.copied_word, Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }
}

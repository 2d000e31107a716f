// Stand-in for the IndexableRecyclerView library's IndexableAdapter (me.yokeyword), which no Maven
// registry here serves. A subclass creates and binds the title and content rows.
package me.yokeyword.indexablerv;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Groups the entities by the first letter of their index text's pinyin (A-Z, then "#" for the
 * rest) and shows each group under a title row. With compare mode 1 a group is sorted by the whole
 * pinyin; otherwise it keeps the order the entities came in.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    private static final String OTHER = "#";

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    /** A shown row: a title (entity null) or an entity with its index in the data set. */
    private static class Row<T> {
        String index;
        String pinyin;
        T entity;
        int originalPosition = -1;
    }

    private final List<Row<T>> rows = new ArrayList<>();
    private List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    int compareMode;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        buildRows();
        notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    void setCompareMode(int mode) {
        compareMode = mode;
        buildRows();
        notifyDataSetChanged();
    }

    /** Index letters in display order. */
    List<String> getIndexTitles() {
        List<String> titles = new ArrayList<>();
        for (Row<T> row : rows) {
            if (row.entity == null) {
                titles.add(row.index);
            }
        }
        return titles;
    }

    /** Adapter position of the title row of this index letter, or -1. */
    int getTitlePosition(String index) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).entity == null && rows.get(i).index.equals(index)) {
                return i;
            }
        }
        return -1;
    }

    private void buildRows() {
        Map<String, List<Row<T>>> groups = new TreeMap<>((a, b) ->
                a.equals(b) ? 0 : OTHER.equals(a) ? 1 : OTHER.equals(b) ? -1 : a.compareTo(b));
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            Row<T> row = new Row<>();
            row.entity = entity;
            row.originalPosition = i;
            row.pinyin = toPinyin(entity.getFieldIndexBy());
            entity.setFieldPinyinIndexBy(row.pinyin);
            char first = row.pinyin.isEmpty() ? ' ' : row.pinyin.charAt(0);
            row.index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : OTHER;
            List<Row<T>> group = groups.get(row.index);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(row.index, group);
            }
            group.add(row);
        }
        rows.clear();
        for (Map.Entry<String, List<Row<T>>> entry : groups.entrySet()) {
            List<Row<T>> group = entry.getValue();
            if (compareMode == 1) {
                Collections.sort(group, (a, b) -> a.pinyin.compareTo(b.pinyin));
            }
            Row<T> title = new Row<>();
            title.index = entry.getKey();
            rows.add(title);
            rows.addAll(group);
        }
    }

    /**
     * Upper-case Latin spelling of the text; Chinese characters become their pinyin where the
     * platform can transliterate them.
     */
    private static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        String latin = text.trim();
        if (Build.VERSION.SDK_INT >= 29) {
            latin = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(latin);
        }
        return latin.replace(" ", "").toUpperCase(Locale.ENGLISH);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).entity == null ? TYPE_TITLE : TYPE_CONTENT;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return onCreateTitleViewHolder(parent);
        }
        final RecyclerView.ViewHolder holder = onCreateContentViewHolder(parent);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (contentClickListener != null && position >= 0 && position < rows.size()) {
                Row<T> row = rows.get(position);
                contentClickListener.onItemClick(v, row.originalPosition, position, row.entity);
            }
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row<T> row = rows.get(position);
        if (row.entity == null) {
            onBindTitleViewHolder(holder, row.index);
        } else {
            onBindContentViewHolder(holder, row.entity);
        }
    }
}

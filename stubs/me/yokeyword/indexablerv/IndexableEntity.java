// Stand-in for the IndexableRecyclerView library's IndexableEntity (me.yokeyword), which no Maven
// registry here serves. Rows of an IndexableAdapter implement it.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    /** The text the row is indexed and sorted by, e.g. a person's name. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the pinyin the adapter worked out for getFieldIndexBy. */
    void setFieldPinyinIndexBy(String pinyin);
}

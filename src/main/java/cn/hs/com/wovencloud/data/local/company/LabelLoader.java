/*
 * Reads label definitions from the supplier-setting SQLite database and turns them into a
 * two-level list of filters, each with an id, a name, an input type and a list of selectable
 * values. Both public methods open the database and run the same five queries before reading any
 * of them. They then walk the standard-alias labels, followed by the attribute-alias labels, and
 * rescan the item cursors for every label to collect its values. The two methods differ only in
 * the model types they fill (LabelFilters or AttrData), so their queries and id rules must be kept
 * in step.
 */
package cn.hs.com.wovencloud.data.local.company;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.hs.com.wovencloud.data.entity.AttrData;
import cn.hs.com.wovencloud.data.local.model.LabelFilters;
import cn.hs.com.wovencloud.data.local.model.LabelFilters.LabelFilter;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;

import java.util.ArrayList;
import java.util.List;

public class LabelLoader {

    private static LabelInfo source;


    /**
     * Returns a LabelFilters whose attr list holds one LabelFilter per standard-alias row,
     * followed by one per attribute-alias row, in cursor order. Every query is an inner join, so a
     * label with no alias row is never returned. Empty tables give an empty list, not null.
     */
    public static LabelFilters loadLabelFilters() {
        LabelFilters labelFilters = new LabelFilters();
        List<LabelFilter> list = new ArrayList<LabelFilter>();

        SQLiteDatabase db = SupplierSettingDbUtil.getInstance().openDatabase();

        // All five cursors stay open until the end because the item cursors are scanned again for
        // every parent label. The distinct covers id, name and input_type together, so a label
        // whose alias rows carry two different input_type values still yields two rows, and
        // therefore two filters.
        Cursor cursorAttr = db.rawQuery("select distinct label_sys.label_id, label_sys.label_name,label_sys_alias_attr.input_type\n" +
                "from label_sys\n" +
                "inner join label_sys_alias_attr\n" +
                "on label_sys.label_id = label_sys_alias_attr.label_id", null);
        Cursor cursorStd = db.rawQuery("select distinct label_sys.label_id, label_sys.label_name,label_sys_alias_std.input_type\n" +
                "from label_sys\n" +
                "inner join label_sys_alias_std\n" +
                "on label_sys.label_id = label_sys_alias_std.label_id", null);
        // The color and other queries split the standard items at label_id 33, so each item with a
        // non-null id lands in exactly one of the two value pools.
        Cursor cursorColor = db.rawQuery("select distinct label_sys.label_id, label_sys.label_name\n" +
                "from label_sys\n" +
                "inner join label_sys_item_alias_std\n" +
                "on label_sys.label_id = label_sys_item_alias_std.label_item_id\n" +
                "where label_id<=33", null);
        Cursor cursorOther = db.rawQuery("select distinct label_sys.label_id, label_sys.label_name\n" +
                "from label_sys\n" +
                "inner join label_sys_item_alias_std\n" +
                "on label_sys.label_id = label_sys_item_alias_std.label_item_id\n" +
                "where label_id>33", null);
        // Attribute items are not split in SQL. Their id filtering happens in Java, in the
        // attribute loop below.
        Cursor cursorItemAttr = db.rawQuery("select distinct label_sys.label_id, label_sys.label_name\n" +
                "from label_sys\n" +
                "inner join label_sys_item_alias_attr\n" +
                "on label_sys.label_id = label_sys_item_alias_attr.label_item_id\n", null);



        // On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
        // runs and no standard labels are added.
        cursorStd.moveToFirst();
        while (!cursorStd.isAfterLast()){
            LabelFilter labelFilter = new LabelFilter();
            // A fresh child list per label keeps labels from sharing one list.
            List<LabelFilter.LabelFilterValue> listChild = new ArrayList<LabelFilter.LabelFilterValue>();

            String id = cursorStd.getString(cursorStd.getColumnIndex("label_id"));
            // label_name must not be null, because key.equals is called on it below and would
            // throw.
            String key = cursorStd.getString(cursorStd.getColumnIndex("label_name"));
            int input_type = cursorStd.getInt(cursorStd.getColumnIndex("input_type"));

            labelFilter.setInputType(input_type);
            labelFilter.setId(id);
            labelFilter.setKey(key);

            // The color label takes the standard items with id <= 33, every other label those above 33
            if (key.equals("颜色")){
                // The shared color cursor is rewound for each color label. Without moveToFirst, a
                // second matching label would start after the last row and get no values. Every
                // color label therefore receives the same full set of items with id <= 33.
                cursorColor.moveToFirst();
                while (!cursorColor.isAfterLast()){
                    LabelFilter.LabelFilterValue labelFilterValue = new LabelFilter.LabelFilterValue();

                    String child_id = cursorColor.getString(cursorColor.getColumnIndex("label_id"));
                    String child_key = cursorColor.getString(cursorColor.getColumnIndex("label_name"));

                    labelFilterValue.setId(child_id);
                    labelFilterValue.setV(child_key);

                    listChild.add(labelFilterValue);
                    cursorColor.moveToNext();
                }
                labelFilter.setVals(listChild);
            } else {
                // This cursor is also rewound per label, so each non-color standard label gets the
                // same list of items with id above 33. For example, two such labels both list the
                // same values in the same order.
                cursorOther.moveToFirst();
                while (!cursorOther.isAfterLast()){
                    LabelFilter.LabelFilterValue labelFilterValue = new LabelFilter.LabelFilterValue();

                    String child_id = cursorOther.getString(cursorOther.getColumnIndex("label_id"));
                    String child_key = cursorOther.getString(cursorOther.getColumnIndex("label_name"));

                    labelFilterValue.setId(child_id);
                    labelFilterValue.setV(child_key);

                    listChild.add(labelFilterValue);
                    cursorOther.moveToNext();
                }
                labelFilter.setVals(listChild);
            }
            list.add(labelFilter);
            cursorStd.moveToNext();
        }


        // Attribute labels are appended to the same list after all standard labels, so callers see
        // the standard entries first.
        cursorAttr.moveToFirst();
        while (!cursorAttr.isAfterLast()){
            LabelFilter labelFilter = new LabelFilter();
            List<LabelFilter.LabelFilterValue> listChild = new ArrayList<LabelFilter.LabelFilterValue>();

            String id = cursorAttr.getString(cursorAttr.getColumnIndex("label_id"));
            String key = cursorAttr.getString(cursorAttr.getColumnIndex("label_name"));
            int input_type = cursorAttr.getInt(cursorAttr.getColumnIndex("input_type"));

            labelFilter.setInputType(input_type);
            labelFilter.setId(id);
            labelFilter.setKey(key);

            // Attribute items are picked by id: 42 for the weight label, 44 and 45 for the OEM label, above 45 for the rest
            if (key.equals("克重")){
                // The item cursor is rewound here, and again in the other two branches, because
                // one cursor serves every attribute label.
                cursorItemAttr.moveToFirst();
                while (!cursorItemAttr.isAfterLast()){

                    LabelFilter.LabelFilterValue labelFilterValue = new LabelFilter.LabelFilterValue();

                    // The id is read as an int here, unlike in the standard branch, so it can be
                    // compared numerically. It is then turned back into a string with +"" for
                    // setId.
                    int child_id = cursorItemAttr.getInt(cursorItemAttr.getColumnIndex("label_id"));
                    String child_key = cursorItemAttr.getString(cursorItemAttr.getColumnIndex("label_name"));

                    // For item ids 42, 44 and 50, only 42 is kept. A value object is still created
                    // for each skipped row and is simply dropped.
                    if (child_id == 42){
                        labelFilterValue.setId(child_id+"");
                        labelFilterValue.setV(child_key);
                        listChild.add(labelFilterValue);
                    }
                    cursorItemAttr.moveToNext();

                }
                labelFilter.setVals(listChild);
            } else if(key.equals("是否支持贴牌")){
                cursorItemAttr.moveToFirst();
                while (!cursorItemAttr.isAfterLast()){

                    LabelFilter.LabelFilterValue labelFilterValue = new LabelFilter.LabelFilterValue();

                    int child_id = cursorItemAttr.getInt(cursorItemAttr.getColumnIndex("label_id"));
                    String child_key = cursorItemAttr.getString(cursorItemAttr.getColumnIndex("label_name"));

                    // Both 44 and 45 pass, so this label gets at most two values, in cursor order.
                    if (child_id == 44 || child_id == 45){
                        labelFilterValue.setId(child_id+"");
                        labelFilterValue.setV(child_key);
                        listChild.add(labelFilterValue);
                    }
                    cursorItemAttr.moveToNext();

                }
                labelFilter.setVals(listChild);
            } else {
                cursorItemAttr.moveToFirst();
                while (!cursorItemAttr.isAfterLast()){

                    LabelFilter.LabelFilterValue labelFilterValue = new LabelFilter.LabelFilterValue();

                    int child_id = cursorItemAttr.getInt(cursorItemAttr.getColumnIndex("label_id"));
                    String child_key = cursorItemAttr.getString(cursorItemAttr.getColumnIndex("label_name"));

                    // Anything at or below 45 is dropped, so the items used by the two labels
                    // above never appear here. For example, items 42, 45, 46 and 47 yield 46 and
                    // 47.
                    if (child_id > 45){
                        labelFilterValue.setId(child_id+"");
                        labelFilterValue.setV(child_key);
                        listChild.add(labelFilterValue);
                    }
                    cursorItemAttr.moveToNext();

                }
                labelFilter.setVals(listChild);
            }

            list.add(labelFilter);
            cursorAttr.moveToNext();
        }

        // Standard and attribute labels both go into this single attr list.
        labelFilters.setAttr(list);
        // All five cursors are closed before the database handle they read from.
        if (!cursorAttr.isClosed() || !cursorStd.isClosed()){
            cursorAttr.close();
            cursorStd.close();
            cursorColor.close();
            cursorOther.close();
            cursorItemAttr.close();
        }
        db.close();
        return labelFilters;

    }



    /**
     * Uses the same queries, order and id rules as loadLabelFilters, but fills an AttrData with
     * AttrSpec entries and Brand values. Any change to the SQL or to the 33, 42, 44, 45 thresholds
     * must be made in both methods, or the two results will differ.
     */
    public static AttrData loadLabelFilterSets() {
        AttrData labelFilters = new AttrData();
        List<AttrData.AttrSpec> list = new ArrayList<AttrData.AttrSpec>();

        SQLiteDatabase db = SupplierSettingDbUtil.getInstance().openDatabase();

        Cursor cursorAttr = db.rawQuery("select distinct label_sys.label_id, label_sys.label_name,label_sys_alias_attr.input_type\n" +
                "from label_sys\n" +
                "inner join label_sys_alias_attr\n" +
                "on label_sys.label_id = label_sys_alias_attr.label_id", null);
        Cursor cursorStd = db.rawQuery("select distinct label_sys.label_id, label_sys.label_name,label_sys_alias_std.input_type\n" +
                "from label_sys\n" +
                "inner join label_sys_alias_std\n" +
                "on label_sys.label_id = label_sys_alias_std.label_id", null);
        Cursor cursorColor = db.rawQuery("select distinct label_sys.label_id, label_sys.label_name\n" +
                "from label_sys\n" +
                "inner join label_sys_item_alias_std\n" +
                "on label_sys.label_id = label_sys_item_alias_std.label_item_id\n" +
                "where label_id<=33", null);
        Cursor cursorOther = db.rawQuery("select distinct label_sys.label_id, label_sys.label_name\n" +
                "from label_sys\n" +
                "inner join label_sys_item_alias_std\n" +
                "on label_sys.label_id = label_sys_item_alias_std.label_item_id\n" +
                "where label_id>33", null);
        Cursor cursorItemAttr = db.rawQuery("select distinct label_sys.label_id, label_sys.label_name\n" +
                "from label_sys\n" +
                "inner join label_sys_item_alias_attr\n" +
                "on label_sys.label_id = label_sys_item_alias_attr.label_item_id\n", null);



        cursorStd.moveToFirst();
        while (!cursorStd.isAfterLast()){
            AttrData.AttrSpec labelFilter = new AttrData.AttrSpec();
            List<AttrData.AttrSpec.Brand> listChild = new ArrayList<AttrData.AttrSpec.Brand>();

            String id = cursorStd.getString(cursorStd.getColumnIndex("label_id"));
            String key = cursorStd.getString(cursorStd.getColumnIndex("label_name"));
            int input_type = cursorStd.getInt(cursorStd.getColumnIndex("input_type"));

            labelFilter.setInputType(input_type);
            labelFilter.setId(id);
            labelFilter.setKey(key);

            if (key.equals("颜色")){
                // Rewound per color label here as well, so every color label gets the full set of
                // items with id <= 33.
                cursorColor.moveToFirst();
                while (!cursorColor.isAfterLast()){
                    AttrData.AttrSpec.Brand labelFilterValue = new AttrData.AttrSpec.Brand();

                    String child_id = cursorColor.getString(cursorColor.getColumnIndex("label_id"));
                    String child_key = cursorColor.getString(cursorColor.getColumnIndex("label_name"));

                    labelFilterValue.setId(child_id);
                    labelFilterValue.setV(child_key);

                    listChild.add(labelFilterValue);
                    cursorColor.moveToNext();
                }
                labelFilter.setVals(listChild);
            } else {
                // Each non-color standard label again gets the same list of items with id above
                // 33.
                cursorOther.moveToFirst();
                while (!cursorOther.isAfterLast()){
                    AttrData.AttrSpec.Brand labelFilterValue = new AttrData.AttrSpec.Brand();

                    String child_id = cursorOther.getString(cursorOther.getColumnIndex("label_id"));
                    String child_key = cursorOther.getString(cursorOther.getColumnIndex("label_name"));

                    labelFilterValue.setId(child_id);
                    labelFilterValue.setV(child_key);

                    listChild.add(labelFilterValue);
                    cursorOther.moveToNext();
                }
                labelFilter.setVals(listChild);
            }
            list.add(labelFilter);
            cursorStd.moveToNext();
        }


        // Attribute labels follow the standard ones in the same list, just as in loadLabelFilters.
        cursorAttr.moveToFirst();
        while (!cursorAttr.isAfterLast()){
            AttrData.AttrSpec labelFilter = new AttrData.AttrSpec();
            List<AttrData.AttrSpec.Brand> listChild = new ArrayList<AttrData.AttrSpec.Brand>();

            String id = cursorAttr.getString(cursorAttr.getColumnIndex("label_id"));
            String key = cursorAttr.getString(cursorAttr.getColumnIndex("label_name"));
            int input_type = cursorAttr.getInt(cursorAttr.getColumnIndex("input_type"));

            labelFilter.setInputType(input_type);
            labelFilter.setId(id);
            labelFilter.setKey(key);

            if (key.equals("克重")){
                // The same id rules apply as in loadLabelFilters: 42 here, 44 or 45 in the next
                // branch, and above 45 otherwise. Each branch rewinds the shared item cursor
                // first.
                cursorItemAttr.moveToFirst();
                while (!cursorItemAttr.isAfterLast()){

                    AttrData.AttrSpec.Brand labelFilterValue = new AttrData.AttrSpec.Brand();

                    // Read as an int for the numeric checks, then converted back with +"" for
                    // setId.
                    int child_id = cursorItemAttr.getInt(cursorItemAttr.getColumnIndex("label_id"));
                    String child_key = cursorItemAttr.getString(cursorItemAttr.getColumnIndex("label_name"));

                    if (child_id == 42){
                        labelFilterValue.setId(child_id+"");
                        labelFilterValue.setV(child_key);
                        listChild.add(labelFilterValue);
                    }
                    cursorItemAttr.moveToNext();

                }
                labelFilter.setVals(listChild);
            } else if(key.equals("是否支持贴牌")){
                cursorItemAttr.moveToFirst();
                while (!cursorItemAttr.isAfterLast()){

                    AttrData.AttrSpec.Brand labelFilterValue = new AttrData.AttrSpec.Brand();

                    int child_id = cursorItemAttr.getInt(cursorItemAttr.getColumnIndex("label_id"));
                    String child_key = cursorItemAttr.getString(cursorItemAttr.getColumnIndex("label_name"));

                    if (child_id == 44 || child_id == 45){
                        labelFilterValue.setId(child_id+"");
                        labelFilterValue.setV(child_key);
                        listChild.add(labelFilterValue);
                    }
                    cursorItemAttr.moveToNext();

                }
                labelFilter.setVals(listChild);
            } else {
                cursorItemAttr.moveToFirst();
                while (!cursorItemAttr.isAfterLast()){

                    AttrData.AttrSpec.Brand labelFilterValue = new AttrData.AttrSpec.Brand();

                    int child_id = cursorItemAttr.getInt(cursorItemAttr.getColumnIndex("label_id"));
                    String child_key = cursorItemAttr.getString(cursorItemAttr.getColumnIndex("label_name"));

                    if (child_id > 45){
                        labelFilterValue.setId(child_id+"");
                        labelFilterValue.setV(child_key);
                        listChild.add(labelFilterValue);
                    }
                    cursorItemAttr.moveToNext();

                }
                labelFilter.setVals(listChild);
            }

            list.add(labelFilter);
            cursorAttr.moveToNext();
        }

        // The combined standard and attribute entries become the only list set on the result.
        labelFilters.setAttr(list);
        // Cursors are closed before the database, as in the other method.
        if (!cursorAttr.isClosed() || !cursorStd.isClosed()){
            cursorAttr.close();
            cursorStd.close();
            cursorColor.close();
            cursorOther.close();
            cursorItemAttr.close();
        }
        db.close();
        return labelFilters;

    }


    /**
     * Replaces the single static LabelInfo shared by all callers. The stored value stays until the
     * next call.
     */
    public static void setSource(LabelInfo source) {
        LabelLoader.source = source;
    }
}

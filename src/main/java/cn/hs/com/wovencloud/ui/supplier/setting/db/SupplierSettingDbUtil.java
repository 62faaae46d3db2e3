/*
 * Reads the supplier-setting reference data from a local SQLite file: category aliases, label
 * attributes and standards, label items, units, countries, and a three-level address tree.
 * openDatabase copies a bundled "default.db" asset into the app files directory the first time it
 * runs and opens that copy. Each query method opens its own handle, reads the cursor into model
 * objects, then closes the cursor and the handle before returning. The find helpers reuse the
 * category-alias readers and report matches by calling the callback passed in, synchronously on
 * the caller's thread. The address readers hand their list to a listener before returning it.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.Address;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItem;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasAttr;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SupplierSettingDbUtil {
    private static final String TAG = "DBUtil";

    /**
     * Created lazily by getInstance; because it is public and not final, any code can replace or
     * clear it, and the next getInstance call then returns that value or builds a new one.
     */
    public static SupplierSettingDbUtil instance;

    /**
     * These table names are non-final statics, so reassigning one redirects every method that
     * reads the field; queryCateAliasCursor spells its table name out and is not affected.
     */
    public static String cateAliasTable = "label_sys_alias_cate";

    public static String labelSysTable = "label_sys";
    public static String labelSysAliasStdTable = "label_sys_alias_std";
    public static String labelSysAliasAttrTable = "label_sys_alias_attr";
    public static String labelSysItemAliasAttrTable = "label_sys_item_alias_attr";

    private static String labelSysItemAliasStdTable = "label_sys_item_alias_std";

    private static String addressTable = "deliver_post_addr_sys";
    private static String countryTable = "dliver_country_sys";
    private static String relationshipCateUnitTable="relationship_cate_unit";
    private static String unitMixTable="unit_mix";
    /**
     * Held only for the getters and setters below; the find methods take their callback as an
     * argument and do not read these fields.
     */
    private SerialNoCallback serialNoCallback;
    private CateNameCallback cateNameCallback;
    private LabelSysIdCallback labelSysIdCallback;
    private LabelSysIdListCallback labelSysIdListCallback;

    /**
     * Receives a cate_sys_name_alias from findCateNameBySerialNo, once for each row whose
     * serial_no matches.
     */
    public interface CateNameCallback {
        void onResult(String cateName);
    }

    /**
     * Receives the label_sys_id of the first alias row whose name matches in
     * findLabelSysIdByCateName.
     */
    public interface LabelSysIdCallback {
        void onResult(int labelSysId);
    }

    /**
     * Unlike LabelSysIdCallback, this can fire several times, once for each level-2 alias row with
     * the requested name.
     */
    public interface LabelSysIdListCallback {
        void onResult(int labelSysId);
    }

    /**
     * Builds the instance on the first call and returns the same object after that, while the
     * field stays set.
     */
    public static SupplierSettingDbUtil getInstance() {
        if (instance == null) {
            instance = new SupplierSettingDbUtil();
        }
        return instance;
    }

    /**
     * Returns a newly opened handle on each call, and the caller must close it; every query method
     * here opens one and closes it itself.
     */
    public SQLiteDatabase openDatabase() {
        String DATABASE_FILENAME = "JZYDB1.db";
        String DATABASE_PATH = Core.getAppContext().getFilesDir().toString();
        String databaseFilename = DATABASE_PATH + "/" + DATABASE_FILENAME;
        // 判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库

        Log.i(TAG, "openDB: " + databaseFilename);
        File dbFile = new File(databaseFilename);
        // Only the presence of the file is checked, so a copy made earlier is reused as it is and
        // a newer asset never replaces it until the file is removed.
        if (!dbFile.exists()) {
            // 欲导入的数据库
            try {
                FileOutputStream out = new FileOutputStream(databaseFilename);

                // 用输入流连接要导入的数据库
                InputStream in = Core.getInstance().getAssets().open(
                        "default.db");

                // Copies in 1024-byte chunks until read returns -1 at end of stream; writing only
                // len bytes keeps a short final chunk from adding stale bytes to the file.
                byte[] buf = new byte[1024];
                int len = -1;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }

                in.close();
                out.close();

            } catch (IOException e) {
                e.printStackTrace();
                // Deleting the partial copy makes the next call see no file and try the copy
                // again.
                dbFile.delete();
                return SQLiteDatabase.create(null);
            }
        }
        // If the copy throws, the partial file is removed and an empty in-memory database is
        // returned, so the table queries that follow find no tables and the copy is tried again
        // on the next call.
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(
                databaseFilename, null);
        return database;
    }

    /**
     * Returns an open cursor over every row of the category-alias table, and the caller closes
     * both it and the database passed in; levelNo does not enter the query.
     */
    public Cursor queryCateAliasCursor(SQLiteDatabase database, String levelNo) {
        Cursor cursor = database.query("label_sys_alias_cate"
                , null
                , null
                , null
                , null
                , null
                , null);
        return cursor;
    }

    /**
     * Each call opens the database and reads the whole alias table, so the find helpers built on
     * it read the full table every time they run.
     */
    public List<LabelInfo> getCateAliases() {
        List<LabelInfo> labelInfoList = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(cateAliasTable
                , null
                , null
                , null
                , null
                , null
                , null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            LabelInfo info = new LabelInfo();
            // Every column named here must be in the table; getColumnIndex returns -1 for a
            // missing name, and reading index -1 fails.
            info.cate_sys_name_alias = cursor.getString(cursor.getColumnIndex("cate_sys_name_alias"));
            info.label_id = cursor.getInt(cursor.getColumnIndex("label_id"));
            info.label_sys_id = cursor.getInt(cursor.getColumnIndex("label_sys_id"));
            info.level_no = cursor.getInt(cursor.getColumnIndex("level_no"));
            info.serial_no = cursor.getLong(cursor.getColumnIndex("serial_no"));

            labelInfoList.add(info);

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return labelInfoList;
    }

    /**
     * Same reading as getCateAliases, limited to rows whose level_no equals "2".
     */
    public List<LabelInfo> getLevel2CateAliases() {
        List<LabelInfo> labelInfoList = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(cateAliasTable
                , null
                , "level_no=?"
                , new String[]{"2"}
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            LabelInfo info = new LabelInfo();
            info.cate_sys_name_alias = cursor.getString(cursor.getColumnIndex("cate_sys_name_alias"));
            info.label_id = cursor.getInt(cursor.getColumnIndex("label_id"));
            info.label_sys_id = cursor.getInt(cursor.getColumnIndex("label_sys_id"));
            info.level_no = cursor.getInt(cursor.getColumnIndex("level_no"));
            info.serial_no = cursor.getLong(cursor.getColumnIndex("serial_no"));

            labelInfoList.add(info);

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return labelInfoList;
    }

    /**
     * Filters on the level passed in, bound as a string, so getCateAliasesByLevel("2") selects the
     * same rows as getLevel2CateAliases.
     */
    public List<LabelInfo> getCateAliasesByLevel(String level) {
        List<LabelInfo> labelInfoList = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(cateAliasTable
                , null
                , "level_no=?"
                , new String[]{level}
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            LabelInfo info = new LabelInfo();
            info.cate_sys_name_alias = cursor.getString(cursor.getColumnIndex("cate_sys_name_alias"));
            info.label_id = cursor.getInt(cursor.getColumnIndex("label_id"));
            info.label_sys_id = cursor.getInt(cursor.getColumnIndex("label_sys_id"));
            info.level_no = cursor.getInt(cursor.getColumnIndex("level_no"));
            info.serial_no = cursor.getLong(cursor.getColumnIndex("serial_no"));

            labelInfoList.add(info);

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return labelInfoList;
    }

    /**
     * cateName must not be null, since equals is called on it. Only the first matching alias is
     * reported, and reporting ends the loop: with rows "X"/serial 5 and "X"/serial 9, the callback
     * gets 5 once. With no match, or a null callback, nothing is reported and the 0 start value
     * never reaches the caller.
     */
    public void findSerialNoByCateName(String cateName, SerialNoCallback callback) {
        List<LabelInfo> labelInfoList = getCateAliases();
        long serialNo = 0;
        for (int i = 0; i < labelInfoList.size(); i++) {
            if (cateName.equals(labelInfoList.get(i).cate_sys_name_alias)) {
                serialNo = labelInfoList.get(i).serial_no;

                if (callback != null) {
                    callback.onResult(serialNo);
                    return;
                }
            }
        }
    }

    /**
     * Works like findSerialNoByCateName but reports label_sys_id; the first matching row wins and
     * the search stops there.
     */
    public void findLabelSysIdByCateName(String cateName, LabelSysIdCallback callback) {
        List<LabelInfo> labelInfoList = getCateAliases();
        int labelSysId = 0;
        for (int i = 0; i < labelInfoList.size(); i++) {
            if (cateName.equals(labelInfoList.get(i).cate_sys_name_alias)) {
                labelSysId = labelInfoList.get(i).label_sys_id;

                if (callback != null) {
                    callback.onResult(labelSysId);
                    return;
                }
            }
        }
    }

    /**
     * There is no early return, so every level-2 row named cateName is reported in cursor order:
     * two matching rows with ids 11 and 14 give two calls, 11 and then 14.
     */
    public void findLevel2LabelSysIdByCateName(String cateName, LabelSysIdListCallback listCallback) {
        List<LabelInfo> labelInfoList = getLevel2CateAliases();
        int labelSysId = 0;
        for (int i = 0; i < labelInfoList.size(); i++) {
            if (cateName.equals(labelInfoList.get(i).cate_sys_name_alias)) {
                labelSysId = labelInfoList.get(i).label_sys_id;

                if (listCallback != null) {
                    listCallback.onResult(labelSysId);
                }
            }
        }
    }

    /**
     * Every alias row whose serial_no equals serialNo is reported, one callback per row, and a
     * serial with no row gives no call at all.
     */
    public void findCateNameBySerialNo(long serialNo, CateNameCallback callback) {
        List<LabelInfo> labelInfoList = getCateAliases();
        String cateName = "";
        for (int i = 0; i < labelInfoList.size(); i++) {
            if (serialNo == labelInfoList.get(i).serial_no) {
                cateName = labelInfoList.get(i).cate_sys_name_alias;
                if (callback != null) {
                    callback.onResult(cateName);
                }
            }
        }
    }

    /**
     * Keeps only attributes marked as search fields whose input_type is below 3;
     * getLabelAttrsByCate returns all attributes of the category without these two filters.
     */
    public List<LabelAliasAttr> getLabelAttrs(String cateSysAliasId) {
        List<LabelAliasAttr> labelAliasAttrList = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(labelSysAliasAttrTable
                , null
                , "cate_sys_alias_id=? and is_search_field=1 and input_type<3"
                , new String[]{cateSysAliasId}
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            LabelAliasAttr labelAliasAttr = new LabelAliasAttr();
            labelAliasAttr.label_id = cursor.getInt(cursor.getColumnIndex("label_id"));
            labelAliasAttr.label_sys_id = cursor.getInt(cursor.getColumnIndex("label_sys_id"));
            labelAliasAttr.cate_sys_alias_id = cursor.getInt(cursor.getColumnIndex("cate_sys_alias_id"));
            labelAliasAttr.label_type = cursor.getInt(cursor.getColumnIndex("label_type"));
            labelAliasAttr.input_type = cursor.getInt(cursor.getColumnIndex("input_type"));
            labelAliasAttr.show_type = cursor.getInt(cursor.getColumnIndex("show_type"));
            labelAliasAttr.is_search_field = cursor.getInt(cursor.getColumnIndex("is_search_field"));
            labelAliasAttr.is_visible = cursor.getInt(cursor.getColumnIndex("is_visible"));
            labelAliasAttr.is_required = cursor.getInt(cursor.getColumnIndex("is_required"));

            labelAliasAttrList.add(labelAliasAttr);

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return labelAliasAttrList;
    }

    /**
     * Reads the whole country table with no filter, in the order the query returns.
     */
    public List<Address> getCountries() {
        List<Address> addressList=new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(countryTable
                , null
                , null
                , null
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Address address=new Address();

            address.setCountry_id(cursor.getString(cursor.getColumnIndex("country_id")));
            address.setCountry_area_code(cursor.getString(cursor.getColumnIndex("country_area_code")));
            address.setCountry_code(cursor.getString(cursor.getColumnIndex("country_code")));
            address.setArea_code(cursor.getString(cursor.getColumnIndex("area_code")));
            address.setCountry_name(cursor.getString(cursor.getColumnIndex("country_name")));
            address.setCountry_shortname(cursor.getString(cursor.getColumnIndex("country_shortname")));
            // Puts the country name in area_2, the field getAddressesByArea binds in its query, so
            // a country entry passed there matches level-3 rows whose area_2 equals that name.
            address.setArea_2(address.getCountry_name());

            addressList.add(address);
            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return addressList;
    }
    //通过分类标识获取分类默认单位
    public String getDefaultUnitId(String cateSysAliasId){
        SQLiteDatabase database = openDatabase();
        String unit=null;
        Cursor cursor = database.query(relationshipCateUnitTable
                , new String[]{"unit_id","cate_sys_alias_id","is_default"}
                , "cate_sys_alias_id=? and is_default=?"
                , new String[]{cateSysAliasId,"1"}
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            unit = cursor.getString(cursor.getColumnIndex("unit_id"));
            Log.d("dev","unit"+unit);
            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return unit;
    }
    /**
     * Accessors for the stored callback fields; only these getters and setters use them.
     */
    public LabelSysIdListCallback getLabelSysIdListCallback() {
        return labelSysIdListCallback;
    }

    public void setLabelSysIdListCallback(LabelSysIdListCallback labelSysIdListCallback) {
        this.labelSysIdListCallback = labelSysIdListCallback;
    }

    public void setSerialNoCallback(SerialNoCallback serialNoCallback) {
        this.serialNoCallback = serialNoCallback;
    }

    public interface SerialNoCallback {
        void onResult(long serialNo);
    }

    public SerialNoCallback getSerialNoCallback() {
        return serialNoCallback;
    }

    public CateNameCallback getCateNameCallback() {
        return cateNameCallback;
    }

    public void setCateNameCallback(CateNameCallback cateNameCallback) {
        this.cateNameCallback = cateNameCallback;
    }

    public LabelSysIdCallback getLabelSysIdCallback() {
        return labelSysIdCallback;
    }

    public void setLabelSysIdCallback(LabelSysIdCallback labelSysIdCallback) {
        this.labelSysIdCallback = labelSysIdCallback;
    }


    /**
     * Logs every unit linked to the category with its name. The handle opened here is shared with
     * getUnitName for each row, so that method must leave it open; it is closed here once the loop
     * ends, whatever the cursor state.
     */
    public void  logUnitsOfCate(String cateSysAliasId){
        SQLiteDatabase database=openDatabase();
        Cursor c=database.query(relationshipCateUnitTable,null,"cate_sys_alias_id=?",
                new String []{cateSysAliasId},null,null,null,null);
        c.moveToFirst();

        while(!c.isAfterLast()){
            String unitId=c.getString(c.getColumnIndex("unit_id"));
            Log.i(TAG, "getUnit: "+unitId+"---"+getUnitName(unitId,database));
                  c.moveToNext();
        }
        if (!c.isClosed()){
            c.close();
        }
        database.close();
    }

    /**
     * The caller supplies an open handle and keeps ownership of it, so only the cursor is closed
     * here. The result is the unit_name of the last matching unit_mix row, or "" when none
     * matches.
     */
    public String getUnitName(String unitId,SQLiteDatabase database){
        Cursor c=database.query(unitMixTable,null,"unit_id=?",
                new String[]{unitId},null,null,null,null);
        c.moveToFirst();
        String unitName = "";
        while (!c.isAfterLast()){
            unitName=c.getString(c.getColumnIndex("unit_name"));

            c.moveToNext();
        }

        if (!c.isClosed()){
            c.close();
        }
        return unitName;
    }

    /**
     * Returns every standard row of the category. Unlike most readers here, it closes the database
     * even when the cursor is already closed.
     */
    public List<LabelAliasStd> getLabelStds(String cateSysAliasId) {
        List<LabelAliasStd> labelStdList = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(labelSysAliasStdTable
                , null
                , "cate_sys_alias_id=?"
                , new String[]{cateSysAliasId}
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

          
            LabelAliasStd attr = new LabelAliasStd();
            attr.label_id = cursor.getInt(cursor.getColumnIndex("label_id"));
            attr.label_sys_id = cursor.getInt(cursor.getColumnIndex("label_sys_id"));
            attr.cate_sys_alias_id = cursor.getInt(cursor.getColumnIndex("cate_sys_alias_id"));
            attr.label_type = cursor.getInt(cursor.getColumnIndex("label_type"));
            attr.input_type = cursor.getInt(cursor.getColumnIndex("input_type"));
            attr.show_type = cursor.getInt(cursor.getColumnIndex("show_type"));
            attr.is_search_field = cursor.getInt(cursor.getColumnIndex("is_search_field"));
            attr.is_visible = cursor.getInt(cursor.getColumnIndex("is_visible"));
            attr.is_required = cursor.getInt(cursor.getColumnIndex("is_required"));
            labelStdList.add(attr);

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        database.close();
        return labelStdList;
    }

    /**
     * Returns every attribute row of the category, with no search, input-type or required filter.
     */
    public List<LabelAliasAttr> getLabelAttrsByCate(String cateSysAliasId) {
        List<LabelAliasAttr> labelAliasAttrList = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(labelSysAliasAttrTable
                , null
                , "cate_sys_alias_id=?"
                , new String[]{cateSysAliasId}
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            LabelAliasAttr attr = new LabelAliasAttr();
            attr.label_id = cursor.getInt(cursor.getColumnIndex("label_id"));
            attr.label_sys_id = cursor.getInt(cursor.getColumnIndex("label_sys_id"));
            attr.cate_sys_alias_id = cursor.getInt(cursor.getColumnIndex("cate_sys_alias_id"));
            attr.label_type = cursor.getInt(cursor.getColumnIndex("label_type"));
            attr.input_type = cursor.getInt(cursor.getColumnIndex("input_type"));
            attr.show_type = cursor.getInt(cursor.getColumnIndex("show_type"));
            attr.is_search_field = cursor.getInt(cursor.getColumnIndex("is_search_field"));
            attr.is_visible = cursor.getInt(cursor.getColumnIndex("is_visible"));
            attr.is_required = cursor.getInt(cursor.getColumnIndex("is_required"));
            labelAliasAttrList.add(attr);

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return labelAliasAttrList;
    }

    /**
     * Keeps only rows with is_required equal to 1, so the result is a subset of
     * getLabelAttrsByCate for the same category.
     */
    public List<LabelAliasAttr> getRequiredLabelAttrs(String cateSysAliasId) {
        List<LabelAliasAttr> labelAliasAttrList = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(labelSysAliasAttrTable
                , null
                , "cate_sys_alias_id=? and is_required=1"
                , new String[]{cateSysAliasId}
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            LabelAliasAttr attr = new LabelAliasAttr();
            attr.label_id = cursor.getInt(cursor.getColumnIndex("label_id"));
            attr.label_sys_id = cursor.getInt(cursor.getColumnIndex("label_sys_id"));
            attr.cate_sys_alias_id = cursor.getInt(cursor.getColumnIndex("cate_sys_alias_id"));
            attr.label_type = cursor.getInt(cursor.getColumnIndex("label_type"));
            attr.input_type = cursor.getInt(cursor.getColumnIndex("input_type"));
            attr.show_type = cursor.getInt(cursor.getColumnIndex("show_type"));
            attr.is_search_field = cursor.getInt(cursor.getColumnIndex("is_search_field"));
            attr.is_visible = cursor.getInt(cursor.getColumnIndex("is_visible"));
            attr.is_required = cursor.getInt(cursor.getColumnIndex("is_required"));
            labelAliasAttrList.add(attr);

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return labelAliasAttrList;
    }

    /**
     * Filters only by label_sys_id, so item standards of that label from every category come back
     * together.
     */
    public List<LabelItemAliasStd> getLabelSysItemStds(String labelSysId) {
        List<LabelItemAliasStd> labelItemAliasStdList = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(labelSysItemAliasStdTable
                , null
                , "label_sys_id=?"
                , new String[]{labelSysId}
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LabelItemAliasStd itemAliasStd = new LabelItemAliasStd();
            itemAliasStd.label_sys_item_id = cursor.getInt(cursor.getColumnIndex("label_sys_item_id"));
            itemAliasStd.cate_sys_alias_id = cursor.getInt(cursor.getColumnIndex("cate_sys_alias_id"));
            itemAliasStd.label_sys_id = cursor.getInt(cursor.getColumnIndex("label_sys_id"));
            itemAliasStd.label_item_id = cursor.getInt(cursor.getColumnIndex("label_item_id"));
            itemAliasStd.is_default = cursor.getInt(cursor.getColumnIndex("is_default"));
            itemAliasStd.label_item_index = cursor.getInt(cursor.getColumnIndex("label_item_index"));
            labelItemAliasStdList.add(itemAliasStd);

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return labelItemAliasStdList;
    }

    /**
     * Always returns a new LabelItem and never null; only label_name is filled, from the last
     * matching row, and with no match it keeps the value LabelItem starts with.
     */
    public LabelItem getLabelSys(String labelId) {
        LabelItem labelItem = new LabelItem();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(labelSysTable
                , null
                , "label_id=?"
                , new String[]{labelId}
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            labelItem.label_name = cursor.getString(cursor.getColumnIndex("label_name"));

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return labelItem;
    }

    /**
     * Same query as getLabelSys, but gives back the name alone, "" when no row matches or the last
     * matching row if several do.
     */
    public String getLabelName(String labelId) {
        String labelName = "";
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(labelSysTable
                , null
                , "label_id=?"
                , new String[]{labelId}
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            labelName = cursor.getString(cursor.getColumnIndex("label_name"));

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return labelName;
    }

    /**
     * Looks up the alias by label_sys_id; if several alias rows share that id, the last one read
     * wins, and "" means no match.
     */
    public String getCateAliasName(String labelSysId) {
        String cateAliasName = "";
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(cateAliasTable
                , null
                , "label_sys_id=?"
                , new String[]{labelSysId}
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            cateAliasName = cursor.getString(cursor.getColumnIndex("cate_sys_name_alias"));

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return cateAliasName;
    }

    /**
     * Reads the item-alias rows of one label across all categories;
     * getLabelItemAliasesBySysAndCate narrows this to one category.
     */
    public List<LabelItemAliasAttr> getLabelItemAliases(String labelSysId) {
        List<LabelItemAliasAttr> labelItemAliasAttrList = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(labelSysItemAliasAttrTable
                , null
                , "label_sys_id=?"
                , new String[]{labelSysId}
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LabelItemAliasAttr itemAliasAttr = new LabelItemAliasAttr();
            itemAliasAttr.label_sys_item_id = cursor.getInt(cursor.getColumnIndex("label_sys_item_id"));
            itemAliasAttr.cate_sys_alias_id = cursor.getInt(cursor.getColumnIndex("cate_sys_alias_id"));
            itemAliasAttr.label_sys_id = cursor.getInt(cursor.getColumnIndex("label_sys_id"));
            itemAliasAttr.label_item_id = cursor.getInt(cursor.getColumnIndex("label_item_id"));
            itemAliasAttr.is_default = cursor.getInt(cursor.getColumnIndex("is_default"));
            itemAliasAttr.label_item_index = cursor.getInt(cursor.getColumnIndex("label_item_index"));
            labelItemAliasAttrList.add(itemAliasAttr);

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return labelItemAliasAttrList;
    }

    /**
     * Both values must match, and both are bound as strings in the same order as the placeholders.
     */
    public List<LabelItemAliasAttr> getLabelItemAliasesBySysAndCate(String labelSysId, String cateSysAliasId) {
        List<LabelItemAliasAttr> labelItemAliasAttrList = new ArrayList<>();
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(labelSysItemAliasAttrTable
                , null
                , "label_sys_id=? and cate_sys_alias_id=?"
                , new String[]{labelSysId, cateSysAliasId}
                , null
                , null
                , null
                , null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LabelItemAliasAttr itemAliasAttr = new LabelItemAliasAttr();
            itemAliasAttr.label_sys_item_id = cursor.getInt(cursor.getColumnIndex("label_sys_item_id"));
            itemAliasAttr.cate_sys_alias_id = cursor.getInt(cursor.getColumnIndex("cate_sys_alias_id"));
            itemAliasAttr.label_sys_id = cursor.getInt(cursor.getColumnIndex("label_sys_id"));
            itemAliasAttr.label_item_id = cursor.getInt(cursor.getColumnIndex("label_item_id"));
            itemAliasAttr.is_default = cursor.getInt(cursor.getColumnIndex("is_default"));
            itemAliasAttr.label_item_index = cursor.getInt(cursor.getColumnIndex("label_item_index"));
            labelItemAliasAttrList.add(itemAliasAttr);

            cursor.moveToNext();
        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return labelItemAliasAttrList;
    }

    /**
     * Reads the top level of the address tree (level "1"); toAddressList closes the cursor and
     * handle and calls the listener.
     */
    public List<Address> getAddresses(LabelsSelectListener listener) {
        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(addressTable,
                null,
                "level=?",
                new String[]{"1"},
                null,
                null,
                null,
                null);
        return toAddressList(cursor, database,listener);
    }

    /**
     * Selects level-2 rows whose pid_1 equals area1's address_id, so area1 must be non-null and
     * carry an address_id; SQLiteDatabase rejects a null bind value.
     */
    public List<Address> getAddressesByParent(Address area1,LabelsSelectListener listener) {

        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(addressTable,
                null,
                "pid_1=? and level=?",
                new String[]{area1.getAddress_id(), "2"},
                null,
                null,
                null,
                null);
        return toAddressList(cursor, database,listener);
    }

    /**
     * Level-3 rows are matched on the area_2 text, not on an id, so the address passed in must
     * carry an area_2 value that level-3 rows store; getCountries sets it to the country name.
     */
    public List<Address> getAddressesByArea(Address address,LabelsSelectListener listener) {

        SQLiteDatabase database = openDatabase();
        Cursor cursor = database.query(addressTable,
                null,
                "area_2=? and level=?",
                new String[]{address.getArea_2(), "3"},
                null,
                null,
                null,
                null);
        return toAddressList(cursor, database,listener);
    }

    // Reads all address rows, passes them to the listener, then closes cursor and database
    private List<Address> toAddressList(Cursor cursor, SQLiteDatabase database,LabelsSelectListener listener) {
        // The list built here is the one given to the listener and the one returned, so changes
        // the listener makes to it show in the caller's result.
        List<Address> addressList = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Address address = new Address();
            address.setAddress_id(cursor.getString(cursor.getColumnIndex("address_id")));
            address.setArea_1(cursor.getString(cursor.getColumnIndex("area_1")));
            address.setArea_2(cursor.getString(cursor.getColumnIndex("area_2")));
            address.setArea_3(cursor.getString(cursor.getColumnIndex("area_3")));
            address.setCountry_id(cursor.getString(cursor.getColumnIndex("country_id")));
            address.setPid_1(cursor.getString(cursor.getColumnIndex("pid_1")));
            address.setPid_2(cursor.getString(cursor.getColumnIndex("pid_2")));
            address.setLevel(cursor.getString(cursor.getColumnIndex("level")));

            addressList.add(address);

            cursor.moveToNext();
        }
        // The listener runs on the caller's thread before the cursor and database are closed, and
        // it gets the same list even when it is empty.
        if (listener != null) {
            listener.onSelectAll(addressList);

        }
        if (!cursor.isClosed()) {
            cursor.close();
            database.close();
        }
        return addressList;
    }


}

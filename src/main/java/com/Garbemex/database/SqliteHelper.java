/*
 * Keeps the app's local SQLite data in four tables: a book index of entries with a favourite flag,
 * a popular table with the same layout, a one-column list of suggestion strings, and a list of
 * promoted apps. Bulk methods copy BookIndex or PromotedApps lists into rows. Query methods walk a
 * cursor and rebuild those objects by column position. Two methods read and flip the favourite
 * flag of one book index row. The write methods close the helper's database handle when done,
 * while the read methods close only their cursor; each table keys its rows by id, so refreshes of
 * popular or promoted data need the table cleared first.
 */
package com.Garbemex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralvivio.objects.BookIndex;

import java.util.ArrayList;

public class SqliteHelper extends SQLiteOpenHelper{
	
	/**
	 * Raising this number makes the framework call onUpgrade on the next open, which drops and
	 * recreates every table.
	 */
	private static final int DATABASE_VERSION = 1;
 
    
    private static final String DATABASE_NAME = "LearnEnglish";
    
    // Table Names
    private static final String TABLE_PROMOTED_APPS= "promoted_apps";
	private static final String TABLE_BOOK_INDEX = "bookindex";
	private static final String TABLE_SUGGESTIONS = "suggestions";
	private static final String TABLE_POPULAR_INDEX = "popularindex";
    
 
    // Popular table columns
    
    private static final String KEY_FAV_INFOP ="favinfop";
    /**
     * The popular table repeats the bookindex columns with a trailing p, so both tables have the
     * same seven-column order.
     */
    private static final String KEY_FAV_COUNTP ="favcountp";
    
    // Promoted apps columns
    private static final String KEY_PROMOTED_APPS_ID = "id";
	private static final String KEY_PROMOTED_APPS_NAME = "app_name";
	private static final String KEY_PROMOTED_APPS_PACKAGE_NAME = "package_name";
	private static final String KEY_PROMOTED_APPS_APP_TYPE = "app_type";
	private static final String KEY_PROMOTED_APPS_APP_PRIORITY = "app_priority";
	private static final String KEY_PROMOTED_APPS_IMAGE_PATH = "image_path";
    private static final String KEY_PROMOTED_APPS_LINK_MORE_APP = "link_more_app";
    /**
     * The p-suffixed name belongs to the popular table and the plain one to bookindex, even though
     * both sit among the promoted apps keys.
     */
    private static final String KEY_BOOK_TRANSLITRATIONP ="translitrationp";
    private static final String KEY_BOOK_TRANSLITRATION ="translitration";
    
    // Table       BookIndex
    private static final String KEY_BOOK_ID = "bookindexid";
    private static final String KEY_BOOK_IDP = "bookindexidp";
    
    /**
     * Column 1 of bookindex; the readers copy it into BookIndex's gender field, and several
     * queries filter on it with arabic=?.
     */
    private static final String KEY_BOOK_ARABIC = "arabic";
    private static final String KEY_BOOK_TRANSLATION ="translation";
    private static final String KEY_BOOK_REFFRENCE ="refrrence";
    private static final String KEY_BOOK_REFFRENCEP ="refrrencep";
    
    /**
     * Column 5 holds the favourite flag: "0" when a row is added, then switched between "0" and
     * "fav" by markFavUnfav.
     */
    private static final String KEY_FAV_INFO ="favinfo";
    /**
     * Column 6, filled from getFavcounttotal and stored as text.
     */
    private static final String KEY_FAV_COUNT ="favcount";
    
    private static final String KEY_BOOK_ARABICP = "arabicp";
    private static final String KEY_BOOK_TRANSLATIONP ="translationp";
    
    // suggestion table columns
    private static final String KEY_SUGGESTIONS_NAME = "sugges_name";
   

    
    
	/**
	 * Opens nothing yet; the file is created and onCreate runs on the first getReadableDatabase or
	 * getWritableDatabase call.
	 */
	public SqliteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order here fixes the positions read back by getPromotedAppsData: 0 id, 1 name, 2
		// package, 3 type, 4 priority, 5 image path, 6 link.
		String CREATE_PROMOTED_APPS_TABLE = "CREATE TABLE " + TABLE_PROMOTED_APPS + "("
                + KEY_PROMOTED_APPS_ID + " INTEGER PRIMARY KEY," + 
				         KEY_PROMOTED_APPS_NAME+ " TEXT,"
                + KEY_PROMOTED_APPS_PACKAGE_NAME +  " TEXT,"
				+ KEY_PROMOTED_APPS_APP_TYPE + " TEXT,"+
                KEY_PROMOTED_APPS_APP_PRIORITY +  " INTEGER,"+
				KEY_PROMOTED_APPS_IMAGE_PATH + " TEXT,"+ KEY_PROMOTED_APPS_LINK_MORE_APP+  " TEXT" + ")";
		
		  //CREATE BOOK INDEX TABLE
		
		String CREATE_BOOK_INFO = "CREATE TABLE " + TABLE_BOOK_INDEX + "("
                + KEY_BOOK_ID + " TEXT PRIMARY KEY,"
                 +KEY_BOOK_ARABIC +  " TEXT,"
				+ KEY_BOOK_TRANSLATION + " TEXT," 
                +KEY_BOOK_TRANSLITRATION+ " TEXT," 
                +KEY_BOOK_REFFRENCE + " TEXT," +  
				 KEY_FAV_INFO +  " TEXT," + KEY_FAV_COUNT +" TEXT" +  ")";
		
		// CREATE POPULAR TABLE
		String CREATE_POPULAR_INFO = "CREATE TABLE " + TABLE_POPULAR_INDEX + "("
	                + KEY_BOOK_IDP + " TEXT PRIMARY KEY,"
	                 +KEY_BOOK_ARABICP +  " TEXT,"
					+ KEY_BOOK_TRANSLATIONP + " TEXT," 
	                +KEY_BOOK_TRANSLITRATIONP+ " TEXT," 
	                +KEY_BOOK_REFFRENCEP + " TEXT," +  
					 KEY_FAV_INFOP +  " TEXT," + KEY_FAV_COUNTP +" TEXT" +  ")";
		
		// SUGGESTIONS TABLE
		 String CREATE_SUGGES_TABLE = "CREATE TABLE "+ TABLE_SUGGESTIONS
	                + "(" + KEY_SUGGESTIONS_NAME +" TEXT PRIMARY KEY" +")";
		
		
		 // Runs only when the database file does not exist yet, or from onUpgrade after the drops.
		 db.execSQL(CREATE_PROMOTED_APPS_TABLE);
		 db.execSQL(CREATE_BOOK_INFO);
	     db.execSQL(CREATE_SUGGES_TABLE);
		 db.execSQL(CREATE_POPULAR_INFO);
		
	}

	
	
	 
	 /**
	  * Returns the favinfo text of the row with this id, or null when no row matches; a null id is
	  * bound as the text "null" by String.valueOf.
	  */
	 public String checkFav(String id)
	   {
		 String check =null;
		
	       SQLiteDatabase db = this.getWritableDatabase();
	        
	       
	        
	       String selectQuery  = "Select * from bookindex where bookindexid=?";
	       Cursor c = db.rawQuery(selectQuery, new String[] {String.valueOf(id)});
	       
	       if (c.moveToFirst())
	       {
	    	  
	    	     // Index 5 is favinfo per the CREATE order; since ids are the primary key, at most
	    	     // one row can match.
	    	     check = c.getString(5);
	    	   
	    	  
	    	  
	       }
	       c.close();
		   return check;
	   }
	   
	 /**
	  * Flips the favourite flag of one row and returns the state it had before the flip: "0" when
	  * it was unmarked and is now "fav", and "fav" when it was marked and is now "0". It returns
	  * null and changes nothing when the id is not found.
	  */
	 public String markFavUnfav(String indexid)
	 {
		 SQLiteDatabase db = this.getWritableDatabase();
		 
		 ContentValues values = new ContentValues();
		 
		 String query = "Select * from bookindex where bookindexid=?";
		 
		 Cursor c = db.rawQuery(query, new String[] {String.valueOf(indexid)});
		 
		 String check = null;
		 
		 if(c.moveToFirst())
		 {
			 // Any stored value other than "0" (in either case) counts as marked and is reset to
			 // "0".
			 if(c.getString(5).equalsIgnoreCase("0"))
			 {
				 values.put(KEY_FAV_INFO, "fav");
				 check="0";
			 }else
			 {
				  values.put(KEY_FAV_INFO, "0");
				  check = "fav";
			 }
			 
			 // Runs only inside the found-row branch, so the update always targets a row that
			 // exists.
			 db.update(TABLE_BOOK_INDEX, values, KEY_BOOK_ID + " = ?",
				     new String[] {indexid});
			 
		 }
		 c.close();
		 return check;
	 }
	/**
	 * Drops all four tables, discarding stored rows and favourite marks, then rebuilds the empty
	 * schema; it runs only when DATABASE_VERSION exceeds the version stored in the file.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		 // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROMOTED_APPS);
         db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOK_INDEX);
         db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUGGESTIONS);
         db.execSQL("DROP TABLE IF EXISTS " + TABLE_POPULAR_INDEX);
        // Create tables again
        onCreate(db);
	}
	
	
	// ALPHA    CLICK
	public BookIndex alphaClick(String namePrefix)
	{
		SQLiteDatabase db = this.getReadableDatabase();
		
		
		
	    // Prefix match on translation: namePrefix "al" becomes "al%" and matches "Ali" because
	    // SQLite LIKE ignores ASCII case by default; a % or _ inside the prefix also acts as a
	    // wildcard.
	    String query = "Select * from bookindex where translation LIKE ?";
	    
	  
		
		Cursor cursor = db.rawQuery(query, new String[] {namePrefix + "%"});
		
		BookIndex  bookOBJ = null;
		
		
		 // Only the first matching row is used, and only its id and translation are copied; the
		 // result is null when nothing matches.
		 if (cursor.moveToFirst()) {
		
			 
			 bookOBJ = new BookIndex();
			 
			 bookOBJ.setId_index(cursor.getString(0));
			 
			
			 bookOBJ.setName_index(cursor.getString(2));
			 
			
			 
			 Log.d("WORKING CHECK","IS this WOrking??????");
			 
		 }
		cursor.close();
		
		return bookOBJ;
	}
	 
	// add suggestions to table
	 
	 public void addSuggestionstoTable(String sugges)
	 {
	    	// sugges_name is the primary key, so adding a suggestion that is already stored makes
	    	// insert return -1 without throwing, and the table is unchanged.
	    	SQLiteDatabase db = this.getWritableDatabase();
	        
	       
	        ContentValues values = new ContentValues();
	        
	        values.put(KEY_SUGGESTIONS_NAME, sugges); // add suggestion
	        
	        
	 
	        // Inserting Row
	  
	        db.insert(TABLE_SUGGESTIONS, null, values);
	        
		    
	        // Closes the helper's shared handle; the next getReadableDatabase or
	        // getWritableDatabase call reopens it.
	        db.close(); // Closing database connection
	 }
	 /**
	  * Returns every stored suggestion in the order the query yields them, or an empty list when
	  * the table is empty.
	  */
	 public ArrayList<String> getSuggestionsArray()
	 {
		 ArrayList<String> suggestions = new ArrayList<String>();
		    String selectQuery  = "Select * from suggestions";
		    
		    Cursor cursor  = this.getReadableDatabase().rawQuery(selectQuery, null);
		    
		 
		    if (cursor.moveToFirst()) {
		        do {
		        	
		        	 
		        	  
		             // The table has a single column, so index 0 is always sugges_name.
		             suggestions.add(cursor.getString(0));
		          
		           
		          } while (cursor.moveToNext());
		      }
		    
		    
		  
		    
		   
		    cursor.close();
		    return suggestions;
	 }
	 
	 // Search List of indexing Info from search Fragment
	 
	 public ArrayList<BookIndex> getsearchindexinfo(String namePrefix)
	 {
		 // Collects every bookindex row whose translation starts with namePrefix, with the same
		 // LIKE rules as alphaClick; the list is empty when none match.
		 ArrayList<BookIndex> topicchapterArray = new ArrayList<BookIndex>();
		 
		 SQLiteDatabase db = this.getReadableDatabase();
		 
		
		
		    
		  
		    
		  String selectQuery  = "Select * from bookindex where translation LIKE ?";
		   
		    
		    Cursor cursor  = db.rawQuery(selectQuery, new String[] {namePrefix + "%"});
		    
		 
		    if (cursor.moveToFirst()) {
		        do {
		        	
		        	 BookIndex matchinfoindexobj = new BookIndex();
		        	 
		        	  // Maps columns by position: 0 id, 1 arabic to gender, 2 translation to name,
		        	  // 3 translitration to meaning, 4 reference, 5 favinfo, 6 favcount.
		        	  matchinfoindexobj.setId_index(cursor.getString(0));
		        	  matchinfoindexobj.setGender_index(cursor.getString(1));
		        	  matchinfoindexobj.setName_index(cursor.getString(2));
		        	  matchinfoindexobj.setMeaning_index(cursor.getString(3));
		              matchinfoindexobj.setReference_index(cursor.getString(4));
		              matchinfoindexobj.setFav_Index_Info(cursor.getString(5));
		              matchinfoindexobj.setFavcounttotal(cursor.getString(6));
		              
		              topicchapterArray.add(matchinfoindexobj);
		              
		        	  
		          
		           
		          } while (cursor.moveToNext());
		      }
		    
		    
		  
		    
		   
		    cursor.close();
		    return topicchapterArray;
		 
	 }
	 
	   // Getting specific  BOOK INFO INFO
	   public ArrayList<BookIndex> getbookindexinfo(String type, String alphaword)
	   {
		    
		   ArrayList<BookIndex> matchinfo = new ArrayList<BookIndex>();
		   
		    SQLiteDatabase db = this.getReadableDatabase();
		    
		      
		    // Both conditions must hold: with type "t" and alphaword "Sa", only rows whose arabic
		    // is exactly "t" and whose translation starts with "Sa" are returned.
		    String selectQuery  = "Select * from bookindex where arabic=?"+" AND translation LIKE ?";
		   
		    
		    Cursor cursor  = db.rawQuery(selectQuery, new String[] {String.valueOf(type), alphaword + "%"});
		    
		 
		    if (cursor.moveToFirst()) {
		        do {
		        	
		        	  BookIndex matchinfoindexobj = new BookIndex();
		        	  
		        	  matchinfoindexobj.setId_index(cursor.getString(0));
		        	  matchinfoindexobj.setGender_index(cursor.getString(1));
		        	  matchinfoindexobj.setName_index(cursor.getString(2));
		        	  matchinfoindexobj.setMeaning_index(cursor.getString(3));
		              matchinfoindexobj.setReference_index(cursor.getString(4));
		              matchinfoindexobj.setFav_Index_Info(cursor.getString(5));
		              matchinfoindexobj.setFavcounttotal(cursor.getString(6));
		              
		              Log.d("GET DATABASE", " GET FROM DATABASE");
		              matchinfo.add(matchinfoindexobj);
		          
		           
		          } while (cursor.moveToNext());
		      }
		    
		   
		    cursor.close();
		    return matchinfo;
		    
	   }
	 
	   public ArrayList<BookIndex> getboyorgirldetail(String type)
	   {
		    
		   ArrayList<BookIndex> matchinfo = new ArrayList<BookIndex>();
		   
		    SQLiteDatabase db = this.getReadableDatabase();
		    
		      
		    // Exact match on the arabic column, with no prefix filter, so every row holding that
		    // value is returned.
		    String selectQuery  = "Select * from bookindex where arabic=?";
		   
		    
		    Cursor cursor  = db.rawQuery(selectQuery, new String[] {String.valueOf(type)});
		    
		 
		    if (cursor.moveToFirst()) {
		        do {
		        	
		        	  BookIndex matchinfoindexobj = new BookIndex();
		        	  
		        	  matchinfoindexobj.setId_index(cursor.getString(0));
		        	  matchinfoindexobj.setGender_index(cursor.getString(1));
		        	  matchinfoindexobj.setName_index(cursor.getString(2));
		        	  matchinfoindexobj.setMeaning_index(cursor.getString(3));
		              matchinfoindexobj.setReference_index(cursor.getString(4));
		              matchinfoindexobj.setFav_Index_Info(cursor.getString(5));
		              matchinfoindexobj.setFavcounttotal(cursor.getString(6));
		              
		              Log.d("GET DATABASE", " GET FROM DATABASE");
		              matchinfo.add(matchinfoindexobj);
		          
		           
		          } while (cursor.moveToNext());
		      }
		    
		   
		    cursor.close();
		    return matchinfo;
		    
	   }
	   public ArrayList<BookIndex> getcompleteFavList(String type)
	   {
		    
		   ArrayList<BookIndex> matchinfo = new ArrayList<BookIndex>();
		   
		    SQLiteDatabase db = this.getReadableDatabase();
		    
		      
		    // Exact match on favinfo: passing "fav" lists the rows currently marked by
		    // markFavUnfav, and passing "0" lists the unmarked ones.
		    String selectQuery  = "Select * from bookindex where favinfo=?";
		   
		    
		    Cursor cursor  = db.rawQuery(selectQuery, new String[] {String.valueOf(type)});
		    
		 
		    if (cursor.moveToFirst()) {
		        do {
		        	
		        	  BookIndex matchinfoindexobj = new BookIndex();
		        	  
		        	  matchinfoindexobj.setId_index(cursor.getString(0));
		        	  matchinfoindexobj.setGender_index(cursor.getString(1));
		        	  matchinfoindexobj.setName_index(cursor.getString(2));
		        	  matchinfoindexobj.setMeaning_index(cursor.getString(3));
		              matchinfoindexobj.setReference_index(cursor.getString(4));
		              matchinfoindexobj.setFav_Index_Info(cursor.getString(5));
		              matchinfoindexobj.setFavcounttotal(cursor.getString(6));
		              
		              Log.d("GET DATABASE", " GET FROM DATABASE");
		              matchinfo.add(matchinfoindexobj);
		          
		           
		          } while (cursor.moveToNext());
		      }
		    
		   
		    cursor.close();
		    return matchinfo;
	   }
		    
	  
	   
	   // Favourite list
	   public ArrayList<BookIndex> getFavList(String type)
	   {
		    
		   ArrayList<BookIndex> matchinfo = new ArrayList<BookIndex>();
		   
		    SQLiteDatabase db = this.getReadableDatabase();
		    
		      
		    // Uses the same query and column mapping as getboyorgirldetail, so for the same
		    // argument both return the same rows.
		    String selectQuery  = "Select * from bookindex where arabic=?";
		   
		    
		    Cursor cursor  = db.rawQuery(selectQuery, new String[] {String.valueOf(type)});
		    
		 
		    if (cursor.moveToFirst()) {
		        do {
		        	
		        	  BookIndex matchinfoindexobj = new BookIndex();
		        	  
		        	  matchinfoindexobj.setId_index(cursor.getString(0));
		        	  matchinfoindexobj.setGender_index(cursor.getString(1));
		        	  matchinfoindexobj.setName_index(cursor.getString(2));
		        	  matchinfoindexobj.setMeaning_index(cursor.getString(3));
		              matchinfoindexobj.setReference_index(cursor.getString(4));
		              matchinfoindexobj.setFav_Index_Info(cursor.getString(5));
		              matchinfoindexobj.setFavcounttotal(cursor.getString(6));
		              
		              Log.d("GET DATABASE", " GET FROM DATABASE");
		              matchinfo.add(matchinfoindexobj);
		          
		           
		          } while (cursor.moveToNext());
		      }
		    
		   
		    cursor.close();
		    return matchinfo;
		    
	   }
	   
	   // GET POPULAR NAMES;
	   
	   public ArrayList<BookIndex> GETPOPULARNAMES()
	   {
		   // Reads the whole popularindex table with no filter; its columns share bookindex's
		   // order, so the same setters apply.
		   ArrayList<BookIndex> matchinfo = new ArrayList<BookIndex>();
		    // Select All Query
			String selectQuery = "SELECT  * FROM " + TABLE_POPULAR_INDEX;
		 
			
			SQLiteDatabase db = this.getWritableDatabase();
			
	     	Cursor cursor = db.rawQuery(selectQuery, null);
		 
			if (cursor.moveToFirst()) {
				do {
					BookIndex matchinfoindexobj = new BookIndex();
		        	  
		        	  matchinfoindexobj.setId_index(cursor.getString(0));
		        	  matchinfoindexobj.setGender_index(cursor.getString(1));
		        	  matchinfoindexobj.setName_index(cursor.getString(2));
		        	  matchinfoindexobj.setMeaning_index(cursor.getString(3));
		              matchinfoindexobj.setReference_index(cursor.getString(4));
		              matchinfoindexobj.setFav_Index_Info(cursor.getString(5));
		              matchinfoindexobj.setFavcounttotal(cursor.getString(6));
		              
		              Log.d("GET DATABASE", " GET FROM DATABASE");
		              matchinfo.add(matchinfoindexobj);
		          
				
				} while (cursor.moveToNext());
			}
			cursor.close();
		    return matchinfo;
				
	   }
	   // GET BOOK INFO INFO
	   public ArrayList<BookIndex> getbookindexinfo()
	   {
		    
		   ArrayList<BookIndex> matchinfo = new ArrayList<BookIndex>();
		    
		    // Reads every bookindex row with no filter, which makes it the overload that takes no
		    // arguments.
		    String selectQuery = "SELECT  * FROM " + TABLE_BOOK_INDEX;
		 
			
			SQLiteDatabase db = this.getWritableDatabase();
			
	     	Cursor cursor = db.rawQuery(selectQuery, null);
		 
			if (cursor.moveToFirst()) {
				do {
					BookIndex matchinfoindexobj = new BookIndex();
		        	  
		        	  matchinfoindexobj.setId_index(cursor.getString(0));
		        	  matchinfoindexobj.setGender_index(cursor.getString(1));
		        	  matchinfoindexobj.setName_index(cursor.getString(2));
		        	  matchinfoindexobj.setMeaning_index(cursor.getString(3));
		              matchinfoindexobj.setReference_index(cursor.getString(4));
		              matchinfoindexobj.setFav_Index_Info(cursor.getString(5));
		              matchinfoindexobj.setFavcounttotal(cursor.getString(6));
		              
		              Log.d("GET DATABASE", " GET FROM DATABASE");
		              matchinfo.add(matchinfoindexobj);
		          
				
				} while (cursor.moveToNext());
			}
			cursor.close();
		    return matchinfo;
				
	   }
	   // delete all previous popular
	   public void delet_all_prev_popular()
	   {
		   SQLiteDatabase db = this.getWritableDatabase();
	        
	        // A null where clause deletes every row. Call this before addpopular, because
	        // otherwise ids already present would collide with the primary key and keep their old
	        // values.
	        db.delete(TABLE_POPULAR_INDEX, null,null);
	        
	        db.close();
	      
	   }
	   
	   // POPULAR
	   public void addpopular(ArrayList<BookIndex> bookindexarray)
	   {
		    SQLiteDatabase db = this.getWritableDatabase();

	       
	        // One ContentValues is reused for all items; every key is rewritten on each pass, so
	        // no value carries over from the previous item.
	        ContentValues values = new ContentValues();
	        
	        for(int i=0;i< bookindexarray.size(); i++)
	        {
	        values.put(KEY_BOOK_IDP, bookindexarray.get(i).getId_index()); // add book index
	        values.put(KEY_BOOK_ARABICP, bookindexarray.get(i).getGender_index());// add gender
	        values.put(KEY_BOOK_TRANSLATIONP, bookindexarray.get(i).getName_index()); // add name
	        values.put(KEY_BOOK_TRANSLITRATIONP, bookindexarray.get(i).getMeaning_index()); // add meaning
	        values.put(KEY_BOOK_REFFRENCEP, bookindexarray.get(i).getReference_index());// add reference
	        // The flag always starts as "0", whatever fav info the incoming BookIndex carries.
	        values.put(KEY_FAV_INFOP, "0");// favourite or not
	        values.put(KEY_FAV_COUNTP, bookindexarray.get(i).getFavcounttotal());  // total fav people
	        	// Inserting Row
	        	Log.d("DATABASE", " this is DB Insertion");
	        	// A duplicate id makes insert return -1 and leaves the existing row untouched; the
	        	// loop continues with the next item.
	        	db.insert(TABLE_POPULAR_INDEX, null, values);
	        }
	        db.close(); // Closing database connection
		   
		   
		   
	   }
	  
	   
		    
	   // add book index
	   public void addBookIndex(ArrayList<BookIndex> bookindexarray)
	   {
		    // Adds each BookIndex as a bookindex row, mapping gender to arabic, name to
		    // translation and meaning to translitration, the reverse of the readers' mapping.
		    SQLiteDatabase db = this.getWritableDatabase();

	       
	        ContentValues values = new ContentValues();
	        
	        for(int i=0;i< bookindexarray.size(); i++)
	        {
	        values.put(KEY_BOOK_ID, bookindexarray.get(i).getId_index()); // add book index
	        values.put(KEY_BOOK_ARABIC, bookindexarray.get(i).getGender_index());// add gender
	        values.put(KEY_BOOK_TRANSLATION, bookindexarray.get(i).getName_index()); // add name
	        values.put(KEY_BOOK_TRANSLITRATION, bookindexarray.get(i).getMeaning_index()); // add meaning
	        values.put(KEY_BOOK_REFFRENCE, bookindexarray.get(i).getReference_index());// add reference
	        // New rows start unmarked; markFavUnfav is the only shown method that changes this
	        // column afterwards.
	        values.put(KEY_FAV_INFO, "0");// favourite or not
	        values.put(KEY_FAV_COUNT, bookindexarray.get(i).getFavcounttotal());  // total fav people
	        	// Inserting Row
	        	Log.d("DATABASE", " this is DB Insertion");
	        	// Because ids are the primary key, adding a list again skips the ids already
	        	// stored and keeps their favourite marks.
	        	db.insert(TABLE_BOOK_INDEX, null, values);
	        }
	        db.close(); // Closing database connection
		   
		   
		   
	   }
	  
	   
    /*
     * add Promoted Data
     * 
     */
    
    public void addPromotedAppsData(ArrayList<PromotedApps> promoted_apps_list)
    {
    	SQLiteDatabase db = this.getWritableDatabase();
        
       
        // Shared ContentValues, rewritten in full for each app on every pass.
        ContentValues values = new ContentValues();
                        for(int i=0;i< promoted_apps_list.size(); i++)
                        {
                        	
                        	    System.out.println("size="+promoted_apps_list.size());
                        	
		                    values.put(KEY_PROMOTED_APPS_ID, promoted_apps_list.get(i).getId()); // add id
		                    values.put(KEY_PROMOTED_APPS_NAME, promoted_apps_list.get(i).getApp_name()); // add app name
		                    values.put(KEY_PROMOTED_APPS_PACKAGE_NAME, promoted_apps_list.get(i).getPackage_name()); // add  package name of apps
		                    values.put(KEY_PROMOTED_APPS_APP_TYPE, promoted_apps_list.get(i).getApp_type()); // add app type
		                    values.put(KEY_PROMOTED_APPS_APP_PRIORITY, promoted_apps_list.get(i).getApp_priority());  // add app priority
		                    values.put(KEY_PROMOTED_APPS_IMAGE_PATH, promoted_apps_list.get(i).getImage_path()); // add image path
		                    values.put(KEY_PROMOTED_APPS_LINK_MORE_APP, promoted_apps_list.get(i).getMore_apps_link()); // add more app link
		        	        // insertOrThrow throws SQLException on a duplicate id; the exception
		        	        // leaves the loop, so the remaining apps are not inserted and db.close
		        	        // is skipped.
		        	        db.insertOrThrow(TABLE_PROMOTED_APPS, null, values);
                        }
         
      
        db.close(); // Closing database connection
    }
   
    /**
     * Rebuilds a PromotedApps object for every stored row, in query order; the list is empty when
     * the table is empty.
     */
    public ArrayList<PromotedApps> getPromotedAppsData()
    {
        
      ArrayList<PromotedApps> promoted_apps_list = new ArrayList<PromotedApps>();
     // Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_PROMOTED_APPS;
	 
		
		SQLiteDatabase db = this.getWritableDatabase();
		
     	Cursor cursor = db.rawQuery(selectQuery, null);
	 
		if (cursor.moveToFirst()) {
			do {
				
				PromotedApps promoted_apps = new PromotedApps();
				// getString returns the INTEGER columns as decimal text, which parseInt turns back
				// into a number; a null id or priority makes parseInt throw NumberFormatException.
				promoted_apps.setId(Integer.parseInt(cursor.getString(0)));
				promoted_apps.setApp_name(cursor.getString(1));
				promoted_apps.setPackage_name(cursor.getString(2));
				promoted_apps.setApp_type(cursor.getString(3));
				promoted_apps.setApp_priority(Integer.parseInt(cursor.getString(4)));
				promoted_apps.setImage_path(cursor.getString(5));
				promoted_apps.setMore_apps_link(cursor.getString(6));
				promoted_apps_list.add(promoted_apps);
			}while (cursor.moveToNext());
		}
		cursor.close();
	    return promoted_apps_list;
	
    }
    
    
    public void delete_all_promoted_apps()
    {
    	SQLiteDatabase db = this.getWritableDatabase();
         
    	 // Removes every promoted app. Call this before addPromotedAppsData, whose insertOrThrow
    	 // would otherwise throw on an id that is already stored.
    	 db.delete(TABLE_PROMOTED_APPS, null, null);
         
         
         db.close();
    }
    
  
    
}

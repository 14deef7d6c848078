package com.ralvivio.internet;

import com.ralvivio.objects.BookIndex;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParsingClass {

	/*
	 * The backend's names JSON: an array of objects keyed after SqliteHelper's columns
	 */
	public ArrayList<BookIndex> GetBookIndexJson(String json) {
		ArrayList<BookIndex> bookindexArray = new ArrayList<BookIndex>();
		try {
			// Text that is not a JSON array, such as an "!Error!" reply from ServiceHandler or an
			// HTML page, throws here and ends in an empty list, never null.
			JSONArray jsonArray = new JSONArray(json);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonobject = jsonArray.getJSONObject(i);
				BookIndex bookindex = new BookIndex();
				// Every key must be present, since getString throws on a missing one and the catch
				// below then drops names already read.
				bookindex.setId_index(jsonobject.getString("bookindexid"));
				bookindex.setGender_index(jsonobject.getString("arabic"));
				bookindex.setName_index(jsonobject.getString("translation"));
				bookindex.setMeaning_index(jsonobject.getString("translitration"));
				bookindex.setReference_index(jsonobject.getString("refrrence"));
				bookindex.setFavcounttotal(jsonobject.getString("favcount"));
				bookindexArray.add(bookindex);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// a reply that is not the whole names list gives no names, not a part of them
			bookindexArray.clear();
		}
		return bookindexArray;
	}
}

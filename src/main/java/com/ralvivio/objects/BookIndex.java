/*
 * Holds one entry's values as strings: id, gender, name, meaning, reference and two favourite
 * fields. Its getters and setters store and return each value unchanged, null included.
 */
package com.ralvivio.objects;

public class BookIndex {
	private String id_index;
	private String gender_index;
	private String Name_index;
	private String Meaning_index;
	private String Reference_index;
	private String fav_Index_Info;
	/**
	 * A total kept as text like every other field, so callers that do arithmetic with it must
	 * parse it first.
	 */
	private String favcounttotal;
	public String getFavcounttotal() {
		return favcounttotal;
	}
	public void setFavcounttotal(String favcounttotal) {
		this.favcounttotal = favcounttotal;
	}
	public String getFav_Index_Info() {
		return fav_Index_Info;
	}
	public void setFav_Index_Info(String fav_Index_Info) {
		this.fav_Index_Info = fav_Index_Info;
	}
	public String getId_index() {
		return id_index;
	}
	public void setId_index(String id_index) {
		this.id_index = id_index;
	}
	public String getGender_index() {
		return gender_index;
	}
	public void setGender_index(String gender_index) {
		this.gender_index = gender_index;
	}
	public String getName_index() {
		return Name_index;
	}
	public void setName_index(String name_index) {
		Name_index = name_index;
	}
	public String getMeaning_index() {
		return Meaning_index;
	}
	public void setMeaning_index(String meaning_index) {
		Meaning_index = meaning_index;
	}
	public String getReference_index() {
		return Reference_index;
	}
	public void setReference_index(String reference_index) {
		Reference_index = reference_index;
	}
}

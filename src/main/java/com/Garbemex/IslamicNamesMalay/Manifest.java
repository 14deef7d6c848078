package com.Garbemex.IslamicNamesMalay;

public final class Manifest
{
	/**
	 * Permissions defined in the manifest file.
	 */
	public static final class permission
	{
		/**
		 * Package name followed by ".permission.C2D_MESSAGE", so it has to follow any package
		 * rename.
		 */
		public static final String C2D_MESSAGE = "com.Garbemex.IslamicNamesMalay.permission.C2D_MESSAGE";
	}
}

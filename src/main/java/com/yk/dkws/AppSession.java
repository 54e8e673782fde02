/*
 * Static screen width, height and density, zero until some code assigns them.
 */
package com.yk.dkws;

public class AppSession {
	/* 屏幕宽、高、密度 */
	public static int Wid = 0;
	public static int Hei = 0;
	public static float Den = 0;
}

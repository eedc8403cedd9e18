// Stand-in for the AnyLogic engine's UtilitiesColor: the named colours the model uses.
package com.xj.anylogic.engine.presentation;

import java.awt.Color;

public class UtilitiesColor {
	public static final Color black = Color.BLACK;
	public static final Color white = Color.WHITE;
	public static final Color red = Color.RED;
	public static final Color green = new Color(0, 128, 0);
	public static final Color lime = Color.GREEN;
	public static final Color blue = Color.BLUE;
	public static final Color teal = new Color(0, 128, 128);
	public static final Color mediumOrchid = new Color(186, 85, 211);
	public static final Color darkGray = new Color(169, 169, 169);
	public static final Color transparent = new Color(0, 0, 0, 0);
}

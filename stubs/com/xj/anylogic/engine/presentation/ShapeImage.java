// Stand-in for the AnyLogic engine's ShapeImage: loads each image it names from the class path,
// so that a missing image fails the model's construction, and paints nothing.
package com.xj.anylogic.engine.presentation;

import com.xj.anylogic.engine.ActiveObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class ShapeImage extends Shape {
	public ShapeImage(ActiveObject owner, boolean ispublic, double x, double y, double rotation, double width,
			double height, String folder, String[] names) {
		for (String name : names) {
			URL url = ShapeImage.class.getResource(folder + name);
			if (url == null) throw new IllegalArgumentException("no image " + folder + name);
			try {
				ImageIO.read(url);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}

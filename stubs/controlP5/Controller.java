// Replacement for the controlP5 GUI library, which no registry here serves: written from the
// sketch's calls only. The part that every controller shares: its name, box and font.
package controlP5;

import processing.core.PApplet;
import processing.core.PFont;

abstract class Controller<T extends Controller<T>> {
  final String name;
  float x, y, width, height;
  PFont font;

  Controller(String name) {
    this.name = name;
  }

  @SuppressWarnings("unchecked")
  public T setPosition(float x, float y) {
    this.x = x;
    this.y = y;
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  public T setSize(int width, int height) {
    this.width = width;
    this.height = height;
    return (T) this;
  }

  boolean inside(float px, float py) {
    return px >= x && px < x + width && py >= y && py < y + height;
  }

  // draws with its own font, else the one given to ControlP5
  abstract void draw(PApplet app, PFont defaultFont);

  void useFont(PApplet app, PFont defaultFont) {
    PFont f = font != null ? font : defaultFont;
    if (f != null) app.textFont(f);
  }
}

// Replacement for the controlP5 GUI library, which no registry here serves: a line of text.
package controlP5;

import processing.core.PApplet;
import processing.core.PFont;

public class Textlabel extends Controller<Textlabel> {
  String text = "";

  Textlabel(String name) {
    super(name);
  }

  public Textlabel setText(String text) {
    this.text = text;
    return this;
  }

  public Textlabel setFont(PFont font) {
    this.font = font;
    return this;
  }

  void draw(PApplet app, PFont defaultFont) {
    useFont(app, defaultFont);
    app.fill(255);
    app.textAlign(PApplet.LEFT, PApplet.TOP);
    app.text(text, x, y);
  }
}

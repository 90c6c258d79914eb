// Replacement for the controlP5 GUI library, which no registry here serves: a box with a label,
// clicked through ControlP5.mouseEvent.
package controlP5;

import processing.core.PApplet;
import processing.core.PFont;

public class Button extends Controller<Button> {
  String label;

  Button(String name) {
    super(name);
    label = name;
  }

  public Button setLabel(String label) {
    this.label = label;
    return this;
  }

  void draw(PApplet app, PFont defaultFont) {
    app.noStroke();
    app.fill(inside(app.mouseX, app.mouseY) ? app.color(0, 116, 217) : app.color(0, 45, 90));
    app.rect(x, y, width, height);
    useFont(app, defaultFont);
    app.fill(255);
    app.textAlign(PApplet.LEFT, PApplet.CENTER);
    app.text(label, x + 4, y + height / 2);
  }
}

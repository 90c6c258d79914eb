// Replacement for the controlP5 GUI library, which no registry here serves: written from the
// sketch's calls only, on Processing's own drawing calls.
package controlP5;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;
import processing.core.PFont;
import processing.event.MouseEvent;

public class ControlP5 {
  final PApplet app;
  final List<Controller<?>> controllers = new ArrayList<>();
  PFont font;
  Button pressed;

  public ControlP5(PApplet app) {
    this.app = app;
    // draw() runs after the sketch's draw(), mouseEvent() on each of its mouse events
    app.registerMethod("draw", this);
    app.registerMethod("mouseEvent", this);
  }

  public void setFont(PFont font) {
    this.font = font;
  }

  public Textlabel addTextlabel(String name) {
    return add(new Textlabel(name));
  }

  public Textarea addTextarea(String name) {
    return add(new Textarea(name));
  }

  public Button addButton(String name) {
    return add(new Button(name));
  }

  <T extends Controller<?>> T add(T controller) {
    controllers.add(controller);
    return controller;
  }

  public void draw() {
    app.pushStyle();
    for (Controller<?> c : controllers) c.draw(app, font);
    app.popStyle();
  }

  // a click is a press and a release on the same button: it calls the sketch's method of its name
  public void mouseEvent(MouseEvent e) {
    if (e.getAction() == MouseEvent.PRESS) {
      pressed = null;
      for (Controller<?> c : controllers) {
        if (c instanceof Button && c.inside(e.getX(), e.getY())) pressed = (Button) c;
      }
    } else if (e.getAction() == MouseEvent.RELEASE && pressed != null) {
      Button b = pressed;
      pressed = null;
      // A release over the button only calls the sketch's method of its name; unlike controlP5,
      // this stub never sends a ControlEvent to the sketch's controlEvent().
      if (b.inside(e.getX(), e.getY())) app.method(b.name);
    }
  }
}

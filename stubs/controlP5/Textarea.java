// Replacement for the controlP5 GUI library, which no registry here serves: a box of wrapped,
// clipped text. Other threads may change the text while the animation thread draws it.
package controlP5;

import java.util.ArrayList;
import java.util.List;

import processing.core.PApplet;
import processing.core.PFont;

public class Textarea extends Controller<Textarea> {
  volatile String text = "";
  int background;
  float scroll;

  Textarea(String name) {
    super(name);
  }

  public Textarea setColorBackground(int color) {
    background = color;
    return this;
  }

  /**
   * Does nothing, because this stub never draws a scrollbar; controlP5's Textarea shows one when
   * the text overflows.
   */
  public Textarea hideScrollbar() {
    return this;
  }

  // 0 shows the first lines, 1 the last ones, when they don't all fit
  public Textarea scroll(float position) {
    scroll = Math.max(0, Math.min(1, position));
    return this;
  }

  public synchronized Textarea setText(String text) {
    this.text = text;
    return this;
  }

  public synchronized Textarea append(String more) {
    text = text + more;
    return this;
  }

  public synchronized Textarea clear() {
    text = "";
    return this;
  }

  void draw(PApplet app, PFont defaultFont) {
    app.noStroke();
    app.fill(background);
    app.rect(x, y, width, height);
    useFont(app, defaultFont);
    app.fill(255);
    app.textAlign(PApplet.LEFT, PApplet.TOP);
    List<String> lines = wrap(app, text, width - 8);
    float lineHeight = app.textAscent() + app.textDescent();
    int fit = Math.max(1, (int) ((height - 2) / lineHeight));
    int first = Math.round(scroll * Math.max(0, lines.size() - fit));
    app.clip(x, y, width, height);
    for (int i = first; i < Math.min(lines.size(), first + fit + 1); i++) {
      app.text(lines.get(i), x + 4, y + 1 + (i - first) * lineHeight);
    }
    app.noClip();
  }

  // breaks each line between words so that it fits the width
  static List<String> wrap(PApplet app, String text, float width) {
    List<String> lines = new ArrayList<>();
    for (String paragraph : text.split("\n")) {
      String line = "";
      for (String word : paragraph.split(" ")) {
        String longer = line.isEmpty() ? word : line + " " + word;
        if (!line.isEmpty() && app.textWidth(longer) > width) {
          lines.add(line);
          line = word;
        } else {
          line = longer;
        }
      }
      lines.add(line);
    }
    return lines;
  }
}

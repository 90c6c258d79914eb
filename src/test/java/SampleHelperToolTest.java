import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import processing.core.PApplet;
import processing.event.MouseEvent;

// Starts the sketch as main() does, with the unit's stand-in on the classpath, and drives it as its
// buttons and dialogs do. Build and send run last: the build leaves the sketch waiting for the unit.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SampleHelperToolTest {
  /**
   * Zero-based slot indexes drawn in the second colour tier; every index from 48 up is tier 3 and
   * the rest are tier 1.
   */
  static final List<Integer> SECOND_TIER = List.of(4, 5, 6, 7, 12, 13, 14, 15, 20, 21, 22, 23, 44, 45, 46, 47);
  /**
   * One sketch for the whole class, so the paths and status one test leaves are what the next one
   * sees.
   */
  static double_drummer_sample_helper_tool sketch;
  /**
   * Static, so one temporary folder holds every file that tone() and the tests write.
   */
  @TempDir static Path dir;

  @BeforeAll
  static void start() throws Exception {
    sketch = new double_drummer_sample_helper_tool();
    // Starts the animation thread, which runs setup() and then draws; the test thread carries on
    // meanwhile.
    PApplet.runSketch(new String[] {"double_drummer_sample_helper_tool"}, sketch);
    // setup() has run once console exists, and a few frames mean ControlP5 has drawn and can take
    // clicks.
    waitFor(() -> sketch.console != null && sketch.frameCount > 2, 20);
  }

  @Test @Order(1)
  void startShowsTheSlots() throws Exception {
    // The window is 970 by 580 pixels.
    assertEquals(970, sketch.width);
    assertEquals(580, sketch.height);
    assertEquals(56, sketch.samplePath.length);
    for (int i = 0; i < 56; i++) {
      assertEquals("", sketch.samplePath[i]);
      // For example, i = 12 is in SECOND_TIER and gives tier 2, i = 8 gives tier 1 and i = 50
      // gives tier 3.
      int tier = i >= 48 ? 3 : SECOND_TIER.contains(i) ? 2 : 1;
      // color(51,34,34), color(34,51,34) and color(34,34,51): sketch.color() here would race the drawing thread
      int colour = tier == 1 ? 0xFF332222 : tier == 2 ? 0xFF223322 : 0xFF222233;
      // background is private to the stub's Textarea and holds an opaque ARGB int, so it is read
      // by reflection and compared with the constants above.
      assertEquals(colour, field(sketch.sampleArea[i], "background"), "slot " + (i + 1));
    }
    // Labels count within their group: index 0 is BD1, index 39 is P16 and index 55 is CY8.
    assertEquals("BD1", field(sketch.sampleLabel[0], "text"));
    assertEquals("P16", field(sketch.sampleLabel[39], "text"));
    assertEquals("CY8", field(sketch.sampleLabel[55], "text"));
  }

  @Test @Order(2)
  void loadOneSample() throws Exception {
    // The upper-case extension must still be accepted.
    File kick = tone("kick.WAV");
    // loadSampleCallback fills the slot that sampleId names, so it is set first; index 1 is the
    // second slot.
    sketch.sampleId = 1;
    sketch.loadSampleCallback(kick);
    assertEquals(kick.getAbsolutePath(), sketch.samplePath[1]);
    // The slot keeps the absolute path but shows only the file name.
    assertEquals("kick.WAV", field(sketch.sampleArea[1], "text"));
  }

  @Test @Order(3)
  void clearASlot() throws Exception {
    sketch.sampleId = 0;
    sketch.loadSampleCallback(tone("clear.wav"));
    assertEquals("clear.wav", field(sketch.sampleArea[0], "text"));
    click(220, 60); // slot 1's X
    // The click is handled later on the animation thread, so the cleared path is polled for and
    // not read at once.
    waitFor(() -> sketch.samplePath[0].equals(""), 5);
    assertEquals("", field(sketch.sampleArea[0], "text"));
  }

  @Test @Order(4)
  void loadFolderSortedValidAtMost56() throws Exception {
    Path folder = Files.createDirectories(dir.resolve("folder"));
    // 58 valid files named s00.wav to s57.wav, plus one more valid name and two names that must be
    // skipped.
    for (int i = 0; i < 58; i++) Files.createFile(folder.resolve(String.format("s%02d.wav", i)));
    Files.createFile(folder.resolve("X.AIFF"));
    Files.createFile(folder.resolve("notes.txt"));
    Files.createFile(folder.resolve("README"));
    sketch.loadFolderCallback(folder.toFile());
    // Names sort by char code, and 'X' (88) comes before 's' (115), so X.AIFF takes slot 1. s00 to
    // s54 fill slots 2 to 56, s55 to s57 are left out, and notes.txt and README are ignored.
    assertEquals(folder.resolve("X.AIFF").toString(), sketch.samplePath[0]);
    assertEquals(folder.resolve("s00.wav").toString(), sketch.samplePath[1]);
    assertEquals(folder.resolve("s54.wav").toString(), sketch.samplePath[55]);
    assertEquals("s54.wav", field(sketch.sampleArea[55], "text"));
  }

  @Test @Order(5)
  void loadConfiguration() throws Exception {
    String[] lines = new String[56];
    Arrays.fill(lines, "");
    lines[2] = tone("snare.aif").getAbsolutePath();
    Path txt = Files.write(dir.resolve("slots.txt"), Arrays.asList(lines));
    sketch.loadTextFileCallback(txt.toFile());
    // One line per slot, where an empty line empties its slot, so the whole array is replaced,
    // including the slots the folder test filled.
    assertArrayEquals(lines, sketch.samplePath);
    assertEquals("snare.aif", field(sketch.sampleArea[2], "text"));
  }

  @Test @Order(10)
  void extensionRules() {
    // Case-insensitive .wav, .aif and .aiff, judged on the last path part with either separator.
    for (String ok : new String[] {"a.wav", "b.WAV", "c.Aif", "d.aiff", "/x/e.AIFF", "C:\\x\\f.wav"}) {
      assertTrue(sketch.checkValidFile(ok), ok);
    }
    // These are rejected: no dot, a folder that only looks like a sample, an extension that is not
    // last, and a trailing dot.
    for (String no : new String[] {"a.mp3", "wav", "/dir.wav/sample", "C:\\dir.wav\\sample", "a.wav.txt", "a."}) {
      assertFalse(sketch.checkValidFile(no), no);
    }
  }

  @Test @Order(11)
  void cancelledDialogOrWrongExtensionKeepTheSlot() throws Exception {
    String[] before = sketch.samplePath.clone();
    sketch.sampleId = 2;
    // null is what a cancelled dialog hands back.
    sketch.loadSampleCallback(null);
    sketch.loadSampleCallback(Files.createFile(dir.resolve("song.mp3")).toFile());
    sketch.loadTextFileCallback(null);
    // A configuration file must end in .txt, whatever it holds.
    sketch.loadTextFileCallback(Files.write(dir.resolve("slots.cfg"), List.of("a.wav")).toFile());
    sketch.loadFolderCallback(null);
    assertArrayEquals(before, sketch.samplePath);
  }

  @Test @Order(12)
  void callbacksDoNothingWhileABuildRuns() throws Exception {
    String[] before = sketch.samplePath.clone();
    String shown = (String) field(sketch.sampleArea[2], "text");
    // status 1 marks a build in progress; it is set by hand here, and the finally block puts it
    // back so that later tests can build.
    sketch.status = 1;
    try {
      sketch.sampleId = 2;
      sketch.loadSampleCallback(tone("late.wav"));
      sketch.buttonDelete03();
      sketch.loadFolderCallback(dir.toFile());
      sketch.loadTextFileCallback(Files.write(dir.resolve("late.txt"), List.of("")).toFile());
      // Even a new build may not start: status stays at 1.
      sketch.buildSysex();
      assertEquals(1, sketch.status);
      assertArrayEquals(before, sketch.samplePath);
      assertEquals(shown, field(sketch.sampleArea[2], "text"));
    } finally {
      sketch.status = 0;
    }
  }

  // Slot 1 gets a constant full-scale level, whose mu-law byte 0x81 is negative in Java: it must
  // split into the nibbles 8 and 1. Slots 5 and 49 hold AIFF files, in tiers 2 and 3.
  @Test @Order(20)
  void buildAndSaveTheBank() throws Exception {
    // a sample that sox can't read stops the build: nothing is saved, and the sketch is usable again
    sketch.sampleId = 0;
    sketch.loadSampleCallback(tone("first.wav"));
    sketch.sampleId = 1;
    sketch.loadSampleCallback(Files.write(dir.resolve("broken.wav"), new byte[3000]).toFile());
    List<File> unchanged = saved(".syx");
    click(600, 540); // Build
    // broken.wav in slot index 1 holds 3000 zero bytes, so the build stops at sample 2 (counted
    // from one) and says so in the console.
    waitFor(() -> sketch.status == 2 || ((String) field(sketch.console, "text")).contains("Cannot convert sample 2\n"), 60);
    // After the failure the sketch returns to status 0, where new clicks and callbacks work again.
    waitFor(() -> sketch.status == 0, 5);
    assertEquals(unchanged, saved(".syx"));

    // Clears broken.wav and every other path in place, so that only the three samples loaded below
    // are built and every other slot reports a factory sample.
    for (int i = 0; i < 56; i++) sketch.samplePath[i] = "";
    File dc = new File(dir.toFile(), "dc.wav");
    // A sine of frequency 0 is silent, and dcshift 0.5 lifts it to a constant level: 16000 frames
    // in 0.5 s at 32000 Hz.
    sox("-n", "-r", "32000", dc.getPath(), "synth", "0.5", "sine", "0", "dcshift", "0.5");
    sketch.sampleId = 0;
    sketch.loadSampleCallback(dc);
    sketch.sampleId = 4;
    sketch.loadSampleCallback(tone("tom.AIFF"));
    sketch.sampleId = 48;
    sketch.loadSampleCallback(tone("cymbal.aif"));
    List<File> before = saved(".syx");

    click(600, 540); // Build
    // Status 2 means the bank is built and saved, and the next Build click sends it.
    waitFor(() -> sketch.status == 2, 60);
    String console = (String) field(sketch.console, "text");
    for (String line : new String[] {"Processing sample 1\n", "Processing sample 5\n", "Processing sample 49\n",
        "Using factory sample 2\n", "Using factory sample 56\n", "click the BUILD button again"}) {
      assertTrue(console.contains(line), line);
    }

    List<File> syx = saved(".syx");
    // Leaves only the file that this build wrote to out; exactly one must be new.
    syx.removeAll(before);
    assertEquals(1, syx.size());
    byte[] bank = Files.readAllBytes(syx.get(0).toPath());
    byte[] factory = Files.readAllBytes(Path.of("data", "samples.syx"));
    // Within slot 1, each pair of bytes from 200 bytes in is the nibble pair 8 and 1, so 8 * 16 +
    // 1 = 129.
    for (int i = 7 + 200; i < 7 + 16384; i += 2) assertEquals(8 * 16 + 1, bank[i] * 16 + bank[i + 1], "at " + i);
    // Offset and length of each loaded slot: slot 1 at 7 with 16384 bytes, slot 5 at 7 + 524288 +
    // 131072 = 655367 with 32768, and slot 49 at 7 + 1048576 = 1048583 with 65536.
    int[][] filled = {{7, 16384}, {7 + 524288 + 4 * 32768, 32768}, {7 + 2 * 524288, 65536}};
    for (int[] region : filled) {
      // The slot must differ from the factory bank, so that it is shown to have been written.
      assertFalse(Arrays.equals(factory, region[0], region[0] + region[1], bank, region[0], region[0] + region[1]));
      // Every byte of a written slot is a single nibble, from 0 to 15.
      for (int i = region[0]; i < region[0] + region[1]; i++) assertTrue(bank[i] >= 0 && bank[i] <= 15);
      Arrays.fill(bank, region[0], region[0] + region[1], factory[region[0]]);
    }
    // Outside the three slots, the bank must equal the factory bank byte for byte, header
    // included.
    assertArrayEquals(factory, bank);
    File txt = new File(syx.get(0).getPath().replace(".syx", ".txt"));
    // The .txt saved next to the .syx lists the 56 slot paths in order, one per line.
    assertEquals(Arrays.asList(sketch.samplePath), Files.readAllLines(txt.toPath()));
  }

  @Test @Order(21)
  void sendTheBankToTheUnit() throws Exception {
    // Builds first if test 20 left the sketch idle, so that this test can also run on its own.
    if (sketch.status == 0) {
      click(600, 540);
      waitFor(() -> sketch.status == 2, 60);
    }
    List<File> syx = saved(".syx");
    // saved() sorts the oldest file first, so the last one is the bank that the next click sends.
    byte[] bank = Files.readAllBytes(syx.get(syx.size() - 1).toPath());
    // In status 2 this click sends the bank, and the sketch goes back to status 0 when the
    // transfer ends.
    click(600, 540); // Build again
    waitFor(() -> sketch.status == 0, 120);

    byte[] received = Files.readAllBytes(Path.of("unit-received.syx"));
    // 1536 SysEx messages of 1032 bytes: a 7-byte header, 1024 bank bytes and the closing byte.
    assertEquals(1536 * 1032, received.length);
    byte[] header = {(byte) 0xF0, 0, 33, 34, 68, 68, 0x7B};
    for (int pass = 0; pass < 1536; pass++) {
      int at = pass * 1032;
      assertArrayEquals(header, Arrays.copyOfRange(received, at, at + 7));
      // Message p carries bank bytes 7 + 1024p up to 7 + 1024(p + 1); message 1535 ends at byte 7
      // + 1572864, which is the whole bank after its header.
      assertTrue(Arrays.equals(received, at + 7, at + 1031, bank, 7 + pass * 1024, 7 + (pass + 1) * 1024), "pass " + pass);
      // 0xF7 is the byte that ends a MIDI SysEx message.
      assertEquals((byte) 0xF7, received[at + 1031]);
    }
    String console = (String) field(sketch.console, "text");
    // Progress is reported in steps of 10 percent, followed by a closing line.
    assertTrue(console.contains("10% done\n") && console.contains("90% done\n") && console.contains("Finished."));

    // usable again: the .txt that the build saved reloads slot for slot
    String[] paths = sketch.samplePath.clone();
    click(220, 60); // slot 1's X
    waitFor(() -> sketch.samplePath[0].equals(""), 5);
    List<File> txt = saved(".txt");
    // The newest .txt is the one that the last build saved.
    sketch.loadTextFileCallback(txt.get(txt.size() - 1));
    assertArrayEquals(paths, sketch.samplePath);
    // A slot only shows a file name when it has a path; an empty path gives nothing to compare.
    if (!paths[0].isEmpty()) assertEquals(new File(paths[0]).getName(), field(sketch.sampleArea[0], "text"));
  }

  static List<File> saved(String ext) {
    // Only the files in out whose names end with ext; a missing out folder gives null, which
    // becomes an empty list.
    File[] files = new File("out").listFiles((d, name) -> name.endsWith(ext));
    List<File> list = new ArrayList<>(files == null ? List.of() : Arrays.asList(files));
    // Oldest first, so that the callers can take the newest from the end.
    Collections.sort(list, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
    return list;
  }

  static File tone(String name) throws Exception {
    File file = new File(dir.toFile(), name);
    // A 0.2-second, 300 Hz sine at 44100 Hz, in the format that sox picks from the file name.
    sox("-n", "-r", "44100", file.getPath(), "synth", "0.2", "sine", "300");
    return file;
  }

  static void sox(String... args) throws Exception {
    // sox is looked for only at this fixed path.
    List<String> command = new ArrayList<>(List.of("/usr/bin/sox"));
    command.addAll(Arrays.asList(args));
    // A non-zero exit fails the calling test, and inheritIO shows sox's own messages.
    assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
  }

  static void click(int x, int y) {
    // A press and a release at the same point, posted to the sketch's event queue; the ControlP5
    // stub makes this pair call the method of the button under the point.
    for (int action : new int[] {MouseEvent.PRESS, MouseEvent.RELEASE}) {
      sketch.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, PApplet.LEFT, 1));
    }
  }

  static Object field(Object controller, String name) {
    try {
      // getDeclaredField looks only at the class itself, so fields inherited from Controller
      // cannot be read this way.
      Field f = controller.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return f.get(controller);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  static void waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
    // The condition is checked before the deadline is, so a condition that is already true never
    // times out.
    long end = System.currentTimeMillis() + seconds * 1000L;
    // Polls every 50 ms, failing with "timed out" once the deadline has passed.
    while (!condition.getAsBoolean()) {
      assertTrue(System.currentTimeMillis() < end, "timed out");
      Thread.sleep(50);
    }
  }
}

/*
 * Lets the user fill 56 numbered sample slots with audio files and converts each filled slot with
 * the external sox program. It writes the results over a template bank loaded from samples.syx and
 * sends that bank to a MIDI output. Slot state lives in two parallel arrays: samplePath holds full
 * paths, where an empty string means "keep the template data", and sampleArea shows the file
 * names. The load, delete, text-file and folder callbacks change these arrays only while status is
 * 0. The build button starts buildTheBank on its own thread, which saves the patched bank and a
 * slot list under out, sets status to 2 and spins until a second build press sets it to 1. It then
 * looks up the MIDI output, streams the bank as 1536 sysex messages and puts status back to 0,
 * which reopens the callbacks.
 */
import controlP5.Button;
import controlP5.ControlP5;
import controlP5.Textarea;
import controlP5.Textlabel;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

import themidibus.MidiBus;

public class double_drummer_sample_helper_tool extends PApplet {
  /**
   * Shown in the window title set in setup.
   */
  String appVersion = "1.0.0";                                                 
  
  // SETTINGS
  enum Platform{ LINUX, WINDOWS, MAC };
  // platform : possible values : LINUX WINDOWS MAC
  private static final Platform platform = Platform.LINUX;//PLATFORM: LINUX WINDOWS MAC
  //debug mode
  private static final boolean debug = false;
  // Refresh interval (in ms)
  int refreshInterval = 200;
  // Initialize refresh counters
  int time = millis();
  // Production status
  // 0 : stopped
  // 1 : building
  // 2 : building - waiting for midi connection - further informations on console
  volatile int status = 0;
  int updating = 0;
  // Paths
  String tmpDir, outDir, soxExe;
  /**
   * Opened in setup with no input or output device; buildTheBank attaches the matching output only
   * for the send and removes all outputs again before status returns to 0.
   */
  MidiBus myBus;
  /**
   * Created in loadGUI. Each button added to it is named after a method of this class, and
   * ControlP5 calls the method with that name when the button is pressed; that is how the L, X,
   * load and build buttons reach their callbacks.
   */
  ControlP5 cp5;
  //fonts
  PFont titleFont;
  PFont textFont;
  //text labels
  Textlabel appTitle;
  Textarea folder;
  /**
   * Fixed instruction text beside the build buttons, filled once in loadGUI.
   */
  Textarea explanation;
  /**
   * Log shown to the user. buildTheBank clears it at the start of each build and appends progress
   * from its own thread, and runExternalCommand replaces its whole text when a command throws.
   */
  Textarea console;
  //Sample selector
  String[] samplePath;
  /**
   * Index-aligned with samplePath: sampleArea[i] shows only the file name of samplePath[i], or
   * nothing when that path is empty.
   */
  Textarea[] sampleArea;
  /**
   * Slot captions, set only in loadGUI.
   */
  Textlabel[] sampleLabel;
  //others
  String path;
  /**
   * Slot index 0..55 written by each load button just before it opens the file dialog.
   * loadSampleCallback reads it when the dialog returns, so the two stay paired and nothing else
   * should change it in between.
   */
  int sampleId = 0;
  
// -------- //
// SETTINGS //
// ============================================= //

  public void setup() {
    // Set app icon
    PImage titlebaricon = loadImage("icon-256.png");
    surface.setIcon(titlebaricon);
    // Set app title (window)
    surface.setTitle("Audiothingies DoubleDrummer Sample Helper Tool v"+appVersion);
    background(0);

    // Platform specific paths
    switch(platform){
      // Each path ends in a separator so file names can be appended directly, as in
      // tmpDir+"smp.ul". On LINUX sox is taken from a fixed system path, while the WINDOWS and MAC
      // cases use a copy placed beside the sketch.
      case LINUX:
        soxExe = "/usr/bin/sox";
        tmpDir = sketchPath("")+"tmp/";
        outDir = sketchPath("")+"out/";
        break;
      case WINDOWS:
        soxExe = sketchPath("")+"bin-win\\sox.exe";
        tmpDir = sketchPath("")+"tmp\\";
        outDir = sketchPath("")+"out\\";
        break;
      case MAC:
        soxExe = sketchPath("")+"bin-mac/sox";
        tmpDir = sketchPath("")+"tmp/";
        outDir = sketchPath("")+"out/";
        break;
      default:
        break;
    }
    // The two -1 arguments open the bus with no input and no output; the output is chosen by name
    // later, only when buildTheBank is about to send.
    myBus = new MidiBus(this, -1, -1);
    if (platform == Platform.MAC) myBus.sendTimestamps(false);
    // Builds every controller and allocates the slot arrays. The button callbacks and buildTheBank
    // index samplePath and sampleArea, so nothing may use them before this call.
    loadGUI();
  }

  public void draw() {
      // Only clears the frame; ControlP5 draws its controllers itself after draw returns.
      background(0);
  }

// --- //
// GUI //
// ============================================= //

  public void loadGUI() {
    //create an empty sample path array
    samplePath = new String[56];
    // Every slot starts as an empty string rather than null, because buildTheBank and
    // loadTextFileCallback call equals on each entry, and the empty string marks a slot that keeps
    // its template data.
    for(int i = 0; i < 56; i++){
      samplePath[i] = "";
    }
    
    //init textareas and labels
    sampleArea = new Textarea[56];
    // Both arrays hold 56 entries, one per slot; sampleLabelIndex below fills them in the same
    // order as samplePath.
    sampleLabel = new Textlabel[56];
    // Set Font
    titleFont = createFont("Arial", 20);
    textFont = createFont("Arial", 11);
    cp5 = new ControlP5(this);
    cp5.setFont(textFont);
    appTitle = cp5.addTextlabel("appTitle")
              .setText("Audiothingies DoubleDrummer Sample Helper Tool")
              .setPosition(10,10)
              .setFont(titleFont);
              
    //general vertical pos
    int yPos = 50;
    //samples
    int xPos = 10;
    // Each slot is 30+160+40 = 230 px wide with a 10 px gap, so the four columns start at x = 10,
    // 250, 490 and 730. The last one ends at 960, inside the 970 px window.
    int textSize = 30;
    int textAreaSize = 160;
    int buttonSize = 40;
    int sampleLabelIndex = 0;
    
      // Every slot uses the same four controllers. The caption sits at y+2 so its text lines up
      // with the 20 px area, and the area sits at x+30, 160 px wide. The 20 px L and X buttons
      // follow at x+190 and x+210. The caption is stored at sampleLabelIndex, and the
      // post-increment in the next statement stores the area at that same index before moving on,
      // so caption, area and path stay aligned.
      sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel01")
                       .setText("BD1")
                       .setPosition(xPos,yPos+2);
      // The background colour marks the length a slot gets in buildTheBank: (51,34,34) for the
      // 8192-sample slots, (34,51,34) for 16384 and (34,34,51) for 32768. Moving a slot between
      // the slot lists there means changing its colour here too.
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea01").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      // The names buttonLoadNN and buttonDeleteNN must match the callback methods exactly; NN is
      // the slot index plus one, so this pair drives slot 0.
      cp5.addButton("buttonLoad01").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete01").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    // Second column: x is 250, so the area spans 280 to 440 and the two buttons 440 to 480.
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel02")
                       .setText("BD2")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea02").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad02").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete02").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel03")
                       .setText("BD3")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea03").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad03").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete03").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel04")
                       .setText("BD4")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea04").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad04").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete04").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //line 2
    yPos += 25;
    // Second row at y 75, 25 px under the first, in the 16384-sample colour; BD5 to BD8 are slots
    // 4 to 7.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel05")
                       .setText("BD5")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea05").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad05").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete05").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel06")
                       .setText("BD6")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea06").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad06").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete06").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel07")
                       .setText("BD7")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea07").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad07").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete07").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel08")
                       .setText("BD8")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea08").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad08").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete08").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
      
    //line 3
    yPos += 35;
    // A 35 px step (y 110) separates groups, against 25 px inside a group; SD1 to SD4 are slots 8
    // to 11.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel09")
                       .setText("SD1")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea09").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad09").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete09").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel10")
                       .setText("SD2")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea10").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad10").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete10").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel11")
                       .setText("SD3")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea11").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad11").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete11").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel12")
                       .setText("SD4")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea12").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad12").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete12").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    
    //line 4
    yPos += 25;
    // y 135; SD5 to SD8 are slots 12 to 15, in the 16384-sample tier.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel13")
                       .setText("SD5")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea13").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad13").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete13").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel14")
                       .setText("SD6")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea14").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad14").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete14").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel15")
                       .setText("SD7")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea15").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad15").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete15").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel16")
                       .setText("SD8")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea16").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad16").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete16").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
      
    //line 5
    yPos += 35;
    // y 170; RS1, RS2, CP1 and CP2 are slots 16 to 19, all 8192-sample slots.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel17")
                       .setText("RS1")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea17").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad17").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete17").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel18")
                       .setText("RS2")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea18").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad18").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete18").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel19")
                       .setText("CP1")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea19").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad19").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete19").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel20")
                       .setText("CP2")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea20").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad20").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete20").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    
    //line 6
    yPos += 35;
    // y 205; TT1 to TT4 are slots 20 to 23, the last four entries of the 16384-sample list.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel21")
                       .setText("TT1")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea21").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad21").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete21").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel22")
                       .setText("TT2")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea22").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad22").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete22").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel23")
                       .setText("TT3")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea23").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad23").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete23").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel24")
                       .setText("TT4")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea24").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad24").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete24").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
      
    //line 7
    yPos += 35;
    // y 240; P01 to P16 fill four rows of 8192-sample slots, 24 to 39, spaced 25 px apart.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel25")
                       .setText("P01")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea25").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad25").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete25").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel26")
                       .setText("P02")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea26").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad26").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete26").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel27")
                       .setText("P03")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea27").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad27").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete27").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel28")
                       .setText("P04")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea28").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad28").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete28").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    
    //line 8
    yPos += 25;
    // y 265; P05 to P08 are slots 28 to 31.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel29")
                       .setText("P05")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea29").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad29").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete29").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel30")
                       .setText("P06")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea30").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad30").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete30").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel31")
                       .setText("P07")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea31").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad31").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete31").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel32")
                       .setText("P08")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea32").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad32").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete32").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
      
    //line 9
    yPos += 25;
    // y 290; P09 to P12 are slots 32 to 35.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel33")
                       .setText("P09")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea33").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad33").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete33").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel34")
                       .setText("P10")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea34").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad34").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete34").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel35")
                       .setText("P11")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea35").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad35").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete35").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel36")
                       .setText("P12")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea36").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad36").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete36").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    
    //line 10
    yPos += 25;
    // y 315; P13 to P16 are slots 36 to 39.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel37")
                       .setText("P13")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea37").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad37").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete37").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel38")
                       .setText("P14")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea38").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad38").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete38").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel39")
                       .setText("P15")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea39").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad39").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete39").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel40")
                       .setText("P16")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea40").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad40").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete40").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //line 11
    yPos += 35;
    // y 350; CH1 to CH4 are slots 40 to 43, the last entries of the 8192-sample list.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel41")
                       .setText("CH1")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea41").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad41").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete41").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel42")
                       .setText("CH2")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea42").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad42").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete42").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel43")
                       .setText("CH3")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea43").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad43").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete43").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel44")
                       .setText("CH4")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea44").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(51,34,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad44").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete44").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    
    //line 12
    yPos += 25;
    // y 375; OH1 to OH4 are slots 44 to 47, which buildTheBank writes first in its 16384-sample
    // block.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel45")
                       .setText("OH1")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea45").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad45").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete45").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel46")
                       .setText("OH2")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea46").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad46").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete46").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel47")
                       .setText("OH3")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea47").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad47").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete47").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel48")
                       .setText("OH4")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea48").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,51,34))
               .hideScrollbar();
      cp5.addButton("buttonLoad48").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete48").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
      
    //line 13
    yPos += 35;
    // y 410; CY1 to CY8, slots 48 to 55, take the two bottom rows and the 32768-sample tier.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel49")
                       .setText("CY1")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea49").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,34,51))
               .hideScrollbar();
      cp5.addButton("buttonLoad49").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete49").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel50")
                       .setText("CY2")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea50").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,34,51))
               .hideScrollbar();
      cp5.addButton("buttonLoad50").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete50").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel51")
                       .setText("CY3")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea51").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,34,51))
               .hideScrollbar();
      cp5.addButton("buttonLoad51").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete51").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel52")
                       .setText("CY4")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea52").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,34,51))
               .hideScrollbar();
      cp5.addButton("buttonLoad52").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete52").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    
    //line 14
    yPos += 25;
    // y 435, the last slot row, so the panel below starts at 435+35 = 470.
    xPos = 10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel53")
                       .setText("CY5")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea53").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,34,51))
               .hideScrollbar();
      cp5.addButton("buttonLoad53").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete53").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel54")
                       .setText("CY6")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea54").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,34,51))
               .hideScrollbar();
      cp5.addButton("buttonLoad54").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete54").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel55")
                       .setText("CY7")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea55").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,34,51))
               .hideScrollbar();
      cp5.addButton("buttonLoad55").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete55").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    //next sample
    xPos += textSize+textAreaSize+buttonSize+10;
    sampleLabel[sampleLabelIndex] = cp5.addTextlabel("textLabel56")
                       .setText("CY8")
                       .setPosition(xPos,yPos+2);
      sampleArea[sampleLabelIndex++] = cp5.addTextarea("textArea56").setSize(textAreaSize,20)
               .setPosition(xPos+textSize,yPos)
               .setColorBackground(color(34,34,51))
               .hideScrollbar();
      cp5.addButton("buttonLoad56").setLabel("L").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize,yPos);
      cp5.addButton("buttonDelete56").setLabel("X").setSize(buttonSize/2, 20).setPosition(xPos+textSize+textAreaSize+buttonSize/2,yPos);
    
    
    
    //Sysex build panel
    //next Line
    yPos += 35;
    // Panel row at y 470; its 100 px height ends at 570, inside the 580 px window set in settings.
    xPos = 10;
    // Two slot columns wide, 2*230+10 = 470 px, so it covers x 10 to 480.
    explanation = cp5.addTextarea("exp").setSize(2*(textSize+textAreaSize+buttonSize)+10,100)
                  .setPosition(xPos,yPos)
                  .hideScrollbar()
                  .setText("This software will replace any factory sample with one sample of your choice\n\nIf you don't want to replace a factory sample, just let the sample slot empty\nOnly non empty slots will be erased and replaced\n\nConnect DD to computer via USB and power with HOME+BD+LOAD\nAt Samples Update? screen, press LOAD and wait until DD is waiting for Sysex\nOnce your selection is done, press the BUILD button\n\n");
    xPos += 2*(textSize+textAreaSize+buttonSize)+10;
    
    
    // 480 plus the 10 px gap gives 490, the start of the third column.
    xPos += 10;
    // Half of 230-5 is 112 in integer division. The second button, 113 px wide at 490+5+112 = 607,
    // then ends at 720, flush with the build button below.
    cp5.addButton("loadTxt").setLabel("Load Txt File").setSize((textSize+textAreaSize+buttonSize-5)/2, 25).setPosition(xPos,yPos);
    cp5.addButton("loadFolder").setLabel("Load Folder").setSize((textSize+textAreaSize+buttonSize-5)/2+1, 25).setPosition(xPos+5+(textSize+textAreaSize+buttonSize-5)/2,yPos);
    // Full column width of 230 px at y 500 and 70 px tall, so it also ends at 570.
    cp5.addButton("buildSysex").setLabel("Build, save and send").setSize(textSize+textAreaSize+buttonSize,70).setPosition(xPos,yPos+30);
    
    // 490+230+10 = 730, the fourth column, where the console spans to 960.
    xPos += textSize+textAreaSize+buttonSize;
    xPos += 10;
    console = cp5.addTextarea("console").setSize(textSize+textAreaSize+buttonSize,100)
                  .setPosition(xPos,yPos)
                  .setColorBackground(color(34,34,34))
                  .scroll(1);
  }
  
  
// ------- //
// BUTTONS //
// ============================================= //

//load buttons callbacks
public void buttonLoad01(){
  // Slot 0, BD1. The status check keeps slots fixed while a build runs. sampleId is set first
  // because selectInput returns at once and loadSampleCallback reads it only when the dialog
  // closes. BD1 becomes 8192 samples, 16384 bytes, written from index 7 of the sysex array.
  if(status == 0){
    sampleId = 0; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 1, BD2: 8192 samples written from sysex index 16391.
 */
public void buttonLoad02(){
  if(status == 0){
    sampleId = 1; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 2, BD3: 8192 samples written from index 32775.
 */
public void buttonLoad03(){ 
  if(status == 0){
    sampleId = 2; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 3, BD4: 8192 samples written from index 49159.
 */
public void buttonLoad04(){
  if(status == 0){
    sampleId = 3; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 4, BD5: 16384 samples, 32768 bytes, from index 655367, fifth in the second block after the
 * four OH slots.
 */
public void buttonLoad05(){
  if(status == 0){
    sampleId = 4; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 5, BD6: 16384 samples written from index 688135.
 */
public void buttonLoad06(){
  if(status == 0){
    sampleId = 5; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 6, BD7: 16384 samples written from index 720903.
 */
public void buttonLoad07(){ 
  if(status == 0){
    sampleId = 6; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 7, BD8: 16384 samples written from index 753671.
 */
public void buttonLoad08(){
  if(status == 0){
    sampleId = 7; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 8, SD1: 8192 samples from index 65543, straight after BD4 because slots 4 to 7 live in the
 * second block.
 */
public void buttonLoad09(){
  if(status == 0){
    sampleId = 8; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 9, SD2: 8192 samples written from index 81927.
 */
public void buttonLoad10(){
  if(status == 0){
    sampleId = 9; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 10, SD3: 8192 samples written from index 98311.
 */
public void buttonLoad11(){ 
  if(status == 0){
    sampleId = 10; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 11, SD4: 8192 samples written from index 114695.
 */
public void buttonLoad12(){
  if(status == 0){
    sampleId = 11; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 12, SD5: 16384 samples written from index 786439.
 */
public void buttonLoad13(){
  if(status == 0){
    sampleId = 12; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 13, SD6: 16384 samples written from index 819207.
 */
public void buttonLoad14(){
  if(status == 0){
    sampleId = 13; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 14, SD7: 16384 samples written from index 851975.
 */
public void buttonLoad15(){ 
  if(status == 0){
    sampleId = 14; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 15, SD8: 16384 samples written from index 884743.
 */
public void buttonLoad16(){
  if(status == 0){
    sampleId = 15; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 16, RS1: 8192 samples written from index 131079.
 */
public void buttonLoad17(){
  if(status == 0){
    sampleId = 16; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 17, RS2: 8192 samples written from index 147463.
 */
public void buttonLoad18(){
  if(status == 0){
    sampleId = 17; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 18, CP1: 8192 samples written from index 163847.
 */
public void buttonLoad19(){ 
  if(status == 0){
    sampleId = 18; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 19, CP2: 8192 samples written from index 180231.
 */
public void buttonLoad20(){
  if(status == 0){
    sampleId = 19; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 20, TT1: 16384 samples written from index 917511.
 */
public void buttonLoad21(){
  if(status == 0){
    sampleId = 20; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 21, TT2: 16384 samples written from index 950279.
 */
public void buttonLoad22(){
  if(status == 0){
    sampleId = 21; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 22, TT3: 16384 samples written from index 983047.
 */
public void buttonLoad23(){ 
  if(status == 0){
    sampleId = 22; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 23, TT4: 16384 samples from index 1015815, the last slot of the second block, which ends at
 * 1048583.
 */
public void buttonLoad24(){
  if(status == 0){
    sampleId = 23; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 24, P01: 8192 samples written from index 196615.
 */
public void buttonLoad25(){
  if(status == 0){
    sampleId = 24; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 25, P02: 8192 samples written from index 212999.
 */
public void buttonLoad26(){
  if(status == 0){
    sampleId = 25; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 26, P03: 8192 samples written from index 229383.
 */
public void buttonLoad27(){ 
  if(status == 0){
    sampleId = 26; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 27, P04: 8192 samples written from index 245767.
 */
public void buttonLoad28(){
  if(status == 0){
    sampleId = 27; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 28, P05: 8192 samples written from index 262151.
 */
public void buttonLoad29(){
  if(status == 0){
    sampleId = 28; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 29, P06: 8192 samples written from index 278535.
 */
public void buttonLoad30(){
  if(status == 0){
    sampleId = 29; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 30, P07: 8192 samples written from index 294919.
 */
public void buttonLoad31(){ 
  if(status == 0){
    sampleId = 30; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 31, P08: 8192 samples written from index 311303.
 */
public void buttonLoad32(){
  if(status == 0){
    sampleId = 31; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 32, P09: 8192 samples written from index 327687.
 */
public void buttonLoad33(){
  if(status == 0){
    sampleId = 32; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 33, P10: 8192 samples written from index 344071.
 */
public void buttonLoad34(){
  if(status == 0){
    sampleId = 33; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 34, P11: 8192 samples written from index 360455.
 */
public void buttonLoad35(){ 
  if(status == 0){
    sampleId = 34; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 35, P12: 8192 samples written from index 376839.
 */
public void buttonLoad36(){
  if(status == 0){
    sampleId = 35; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 36, P13: 8192 samples written from index 393223.
 */
public void buttonLoad37(){
  if(status == 0){
    sampleId = 36; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 37, P14: 8192 samples written from index 409607.
 */
public void buttonLoad38(){
  if(status == 0){
    sampleId = 37; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 38, P15: 8192 samples written from index 425991.
 */
public void buttonLoad39(){ 
  if(status == 0){
    sampleId = 38; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 39, P16: 8192 samples written from index 442375.
 */
public void buttonLoad40(){
  if(status == 0){
    sampleId = 39; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 40, CH1: 8192 samples written from index 458759.
 */
public void buttonLoad41(){
  if(status == 0){
    sampleId = 40; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 41, CH2: 8192 samples written from index 475143.
 */
public void buttonLoad42(){ 
  if(status == 0){
    sampleId = 41; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 42, CH3: 8192 samples written from index 491527.
 */
public void buttonLoad43(){
  if(status == 0){
    sampleId = 42; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 43, CH4: 8192 samples from index 507911, the last slot of the first block, which ends at
 * 524295.
 */
public void buttonLoad44(){
  if(status == 0){
    sampleId = 43; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 44, OH1: 16384 samples from index 524295, the first entry of the second block.
 */
public void buttonLoad45(){ 
  if(status == 0){
    sampleId = 44; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 45, OH2: 16384 samples written from index 557063.
 */
public void buttonLoad46(){
  if(status == 0){
    sampleId = 45; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 46, OH3: 16384 samples written from index 589831.
 */
public void buttonLoad47(){
  if(status == 0){
    sampleId = 46; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 47, OH4: 16384 samples written from index 622599.
 */
public void buttonLoad48(){
  if(status == 0){
    sampleId = 47; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 48, CY1: 32768 samples, 65536 bytes, from index 1048583, the start of the third block; the
 * send loop reaches it at pass 1024.
 */
public void buttonLoad49(){ 
  if(status == 0){
    sampleId = 48; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 49, CY2: 32768 samples written from index 1114119.
 */
public void buttonLoad50(){
  if(status == 0){
    sampleId = 49; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 50, CY3: 32768 samples written from index 1179655.
 */
public void buttonLoad51(){
  if(status == 0){
    sampleId = 50; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 51, CY4: 32768 samples written from index 1245191.
 */
public void buttonLoad52(){
  if(status == 0){
    sampleId = 51; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 52, CY5: 32768 samples written from index 1310727.
 */
public void buttonLoad53(){ 
  if(status == 0){
    sampleId = 52; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 53, CY6: 32768 samples written from index 1376263.
 */
public void buttonLoad54(){
  if(status == 0){
    sampleId = 53; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 54, CY7: 32768 samples written from index 1441799.
 */
public void buttonLoad55(){
  if(status == 0){
    sampleId = 54; 
    selectInput("Select sample", "loadSampleCallback");
  }
}
/**
 * Slot 55, CY8: 32768 samples from index 1507335. Its 65536 bytes end just before 1572871, so the
 * last byte is 1572870, the highest index the send loop reads.
 */
public void buttonLoad56(){
  if(status == 0){
    sampleId = 55; 
    selectInput("Select sample", "loadSampleCallback");
  }
}

//Main buttons callbacks
public void loadTxt(){ 
    // Opens a slot list such as the .txt files buildTheBank saves; loadTextFileCallback applies
    // it.
    if(status == 0){
      selectInput("Select configuration text file", "loadTextFileCallback");
    }
}
public void loadFolder(){ 
  // Fills slots from the audio files of one folder; loadFolderCallback sets the order.
  if(status == 0){
    selectFolder("Select folder", "loadFolderCallback");
  }
}

//delete buttons callbacks
public void buttonDelete01(){
  // Resetting the path to "" is what makes buildTheBank keep this slot's template bytes and log
  // "Using factory sample 1". The area is cleared so the display matches.
  if(status == 0){
    samplePath[0] = ""; 
    sampleArea[0].setText("");
  }
}
/**
 * BD2 back to its 16384 template bytes; logged as factory sample 2.
 */
public void buttonDelete02(){ 
  if(status == 0){
    samplePath[1] = ""; 
    sampleArea[1].setText("");
  }
}
/**
 * BD3 back to template data; logged as factory sample 3.
 */
public void buttonDelete03(){
  if(status == 0){
    samplePath[2] = ""; 
    sampleArea[2].setText("");
  }
}
/**
 * BD4 back to template data; logged as factory sample 4.
 */
public void buttonDelete04(){
  if(status == 0){
    samplePath[3] = ""; 
    sampleArea[3].setText("");
  }
}
/**
 * BD5 keeps its 32768 template bytes; logged as factory sample 5.
 */
public void buttonDelete05(){ 
  if(status == 0){
    samplePath[4] = ""; 
    sampleArea[4].setText("");
  }
}
/**
 * BD6 back to template data; logged as factory sample 6.
 */
public void buttonDelete06(){ 
  if(status == 0){
    samplePath[5] = ""; 
    sampleArea[5].setText("");
  }
}
/**
 * BD7 back to template data; logged as factory sample 7.
 */
public void buttonDelete07(){ 
  if(status == 0){
    samplePath[6] = ""; 
    sampleArea[6].setText("");
  }
}
/**
 * BD8 back to template data; logged as factory sample 8.
 */
public void buttonDelete08(){
  if(status == 0){
    samplePath[7] = ""; 
    sampleArea[7].setText("");
  }
}
/**
 * SD1 back to template data; logged as factory sample 9.
 */
public void buttonDelete09(){ 
  if(status == 0){
    samplePath[8] = ""; 
    sampleArea[8].setText("");
  }
}
/**
 * SD2 back to template data; logged as factory sample 10.
 */
public void buttonDelete10(){ 
  if(status == 0){
    samplePath[9] = ""; 
    sampleArea[9].setText("");
  }
}
/**
 * SD3 back to template data; logged as factory sample 11.
 */
public void buttonDelete11(){ 
  if(status == 0){
    samplePath[10] = ""; 
    sampleArea[10].setText("");
  }
}
/**
 * SD4 back to template data; logged as factory sample 12.
 */
public void buttonDelete12(){ 
  if(status == 0){
    samplePath[11] = ""; 
    sampleArea[11].setText("");
  }
}
/**
 * SD5 back to template data; logged as factory sample 13.
 */
public void buttonDelete13(){ 
  if(status == 0){
    samplePath[12] = ""; 
    sampleArea[12].setText("");
  }
}
/**
 * SD6 back to template data; logged as factory sample 14.
 */
public void buttonDelete14(){
  if(status == 0){
    samplePath[13] = ""; 
    sampleArea[13].setText("");
  }
}
/**
 * SD7 back to template data; logged as factory sample 15.
 */
public void buttonDelete15(){ 
  if(status == 0){
    samplePath[14] = ""; 
    sampleArea[14].setText("");
  }
}
/**
 * SD8 back to template data; logged as factory sample 16.
 */
public void buttonDelete16(){ 
  if(status == 0){
    samplePath[15] = ""; 
    sampleArea[15].setText("");
  }
}
/**
 * RS1 back to template data; logged as factory sample 17.
 */
public void buttonDelete17(){ 
  if(status == 0){
    samplePath[16] = ""; 
    sampleArea[16].setText("");
  }
}
/**
 * RS2 back to template data; logged as factory sample 18.
 */
public void buttonDelete18(){ 
  if(status == 0){
    samplePath[17] = ""; 
    sampleArea[17].setText("");
  }
}
/**
 * CP1 back to template data; logged as factory sample 19.
 */
public void buttonDelete19(){ 
  if(status == 0){
    samplePath[18] = ""; 
    sampleArea[18].setText("");
  }
}
/**
 * CP2 back to template data; logged as factory sample 20.
 */
public void buttonDelete20(){
  if(status == 0){
    samplePath[19] = ""; 
    sampleArea[19].setText("");
  }
}
/**
 * TT1 back to template data; logged as factory sample 21.
 */
public void buttonDelete21(){ 
  if(status == 0){
    samplePath[20] = ""; 
    sampleArea[20].setText("");
  }
}
/**
 * TT2 back to template data; logged as factory sample 22.
 */
public void buttonDelete22(){ 
  if(status == 0){
    samplePath[21] = ""; 
    sampleArea[21].setText("");
  }
}
/**
 * TT3 back to template data; logged as factory sample 23.
 */
public void buttonDelete23(){ 
  if(status == 0){
    samplePath[22] = ""; 
    sampleArea[22].setText("");
  }
}
/**
 * TT4 back to template data; logged as factory sample 24.
 */
public void buttonDelete24(){ 
  if(status == 0){
    samplePath[23] = ""; 
    sampleArea[23].setText("");
  }
}
/**
 * P01 back to template data; logged as factory sample 25.
 */
public void buttonDelete25(){ 
  if(status == 0){
    samplePath[24] = ""; 
    sampleArea[24].setText("");
  }
}
/**
 * P02 back to template data; logged as factory sample 26.
 */
public void buttonDelete26(){
  if(status == 0){
    samplePath[25] = ""; 
    sampleArea[25].setText("");
  }
}
/**
 * P03 back to template data; logged as factory sample 27.
 */
public void buttonDelete27(){ 
  if(status == 0){
    samplePath[26] = ""; 
    sampleArea[26].setText("");
  }
}
/**
 * P04 back to template data; logged as factory sample 28.
 */
public void buttonDelete28(){ 
  if(status == 0){
    samplePath[27] = ""; 
    sampleArea[27].setText("");
  }
}
/**
 * P05 back to template data; logged as factory sample 29.
 */
public void buttonDelete29(){ 
  if(status == 0){
    samplePath[28] = ""; 
    sampleArea[28].setText("");
  }
}
/**
 * P06 back to template data; logged as factory sample 30.
 */
public void buttonDelete30(){ 
  if(status == 0){
    samplePath[29] = ""; 
    sampleArea[29].setText("");
  }
}
/**
 * P07 back to template data; logged as factory sample 31.
 */
public void buttonDelete31(){ 
  if(status == 0){
    samplePath[30] = ""; 
    sampleArea[30].setText("");
  }
}
/**
 * P08 back to template data; logged as factory sample 32.
 */
public void buttonDelete32(){
  if(status == 0){
    samplePath[31] = ""; 
    sampleArea[31].setText("");
  }
}
/**
 * P09 back to template data; logged as factory sample 33.
 */
public void buttonDelete33(){ 
  if(status == 0){
    samplePath[32] = ""; 
    sampleArea[32].setText("");
  }
}
/**
 * P10 back to template data; logged as factory sample 34.
 */
public void buttonDelete34(){ 
  if(status == 0){
    samplePath[33] = ""; 
    sampleArea[33].setText("");
  }
}
/**
 * P11 back to template data; logged as factory sample 35.
 */
public void buttonDelete35(){ 
  if(status == 0){
    samplePath[34] = ""; 
    sampleArea[34].setText("");
  }
}
/**
 * P12 back to template data; logged as factory sample 36.
 */
public void buttonDelete36(){ 
  if(status == 0){
    samplePath[35] = ""; 
    sampleArea[35].setText("");
  }
}
/**
 * P13 back to template data; logged as factory sample 37.
 */
public void buttonDelete37(){ 
  if(status == 0){
    samplePath[36] = ""; 
    sampleArea[36].setText("");
  }
}
/**
 * P14 back to template data; logged as factory sample 38.
 */
public void buttonDelete38(){
  if(status == 0){
    samplePath[37] = ""; 
    sampleArea[37].setText("");
  }
}
/**
 * P15 back to template data; logged as factory sample 39.
 */
public void buttonDelete39(){ 
  if(status == 0){
    samplePath[38] = ""; 
    sampleArea[38].setText("");
  }
}
/**
 * P16 back to template data; logged as factory sample 40.
 */
public void buttonDelete40(){ 
  if(status == 0){
    samplePath[39] = ""; 
    sampleArea[39].setText("");
  }
}
/**
 * CH1 back to template data; logged as factory sample 41.
 */
public void buttonDelete41(){ 
  if(status == 0){
    samplePath[40] = ""; 
    sampleArea[40].setText("");
  }
}
/**
 * CH2 back to template data; logged as factory sample 42.
 */
public void buttonDelete42(){ 
  if(status == 0){
    samplePath[41] = ""; 
    sampleArea[41].setText("");
  }
}
/**
 * CH3 back to template data; logged as factory sample 43.
 */
public void buttonDelete43(){ 
  if(status == 0){
    samplePath[42] = ""; 
    sampleArea[42].setText("");
  }
}
/**
 * CH4 back to template data; logged as factory sample 44.
 */
public void buttonDelete44(){
  if(status == 0){
    samplePath[43] = ""; 
    sampleArea[43].setText("");
  }
}
/**
 * OH1 back to template data; logged as factory sample 45.
 */
public void buttonDelete45(){ 
  if(status == 0){
    samplePath[44] = ""; 
    sampleArea[44].setText("");
  }
}
/**
 * OH2 back to template data; logged as factory sample 46.
 */
public void buttonDelete46(){ 
  if(status == 0){
    samplePath[45] = ""; 
    sampleArea[45].setText("");
  }
}
/**
 * OH3 back to template data; logged as factory sample 47.
 */
public void buttonDelete47(){ 
  if(status == 0){
    samplePath[46] = ""; 
    sampleArea[46].setText("");
  }
}
/**
 * OH4 back to template data; logged as factory sample 48.
 */
public void buttonDelete48(){ 
  if(status == 0){
    samplePath[47] = ""; 
    sampleArea[47].setText("");
  }
}
/**
 * CY1 keeps its 65536 template bytes; logged as factory sample 49.
 */
public void buttonDelete49(){ 
  if(status == 0){
    samplePath[48] = ""; 
    sampleArea[48].setText("");
  }
}
/**
 * CY2 back to template data; logged as factory sample 50.
 */
public void buttonDelete50(){
  if(status == 0){
    samplePath[49] = ""; 
    sampleArea[49].setText("");
  }
}
/**
 * CY3 back to template data; logged as factory sample 51.
 */
public void buttonDelete51(){ 
  if(status == 0){
    samplePath[50] = ""; 
    sampleArea[50].setText("");
  }
}
/**
 * CY4 back to template data; logged as factory sample 52.
 */
public void buttonDelete52(){ 
  if(status == 0){
    samplePath[51] = ""; 
    sampleArea[51].setText("");
  }
}
/**
 * CY5 back to template data; logged as factory sample 53.
 */
public void buttonDelete53(){ 
  if(status == 0){
    samplePath[52] = ""; 
    sampleArea[52].setText("");
  }
}
/**
 * CY6 back to template data; logged as factory sample 54.
 */
public void buttonDelete54(){ 
  if(status == 0){
    samplePath[53] = ""; 
    sampleArea[53].setText("");
  }
}
/**
 * CY7 back to template data; logged as factory sample 55.
 */
public void buttonDelete55(){ 
  if(status == 0){
    samplePath[54] = ""; 
    sampleArea[54].setText("");
  }
}
/**
 * CY8, the last slot, back to template data; logged as factory sample 56.
 */
public void buttonDelete56(){
  if(status == 0){
    samplePath[55] = ""; 
    sampleArea[55].setText("");
  }
}

// ---------------- //
// Sample loading //
// ============================================= //
public void loadSampleCallback(File selection){
  // Runs when the dialog closes, using the sampleId its load button set. Status is checked again
  // because a build may have started while the dialog was open.
  if(status == 0){
    // A cancelled dialog passes null, and the slot keeps what it had.
    if (selection != null) {
      // Check if it's a valid file
      if(checkValidFile(selection.getAbsolutePath())){
        // A file of another type is ignored without a message, so the slot keeps its earlier path.
        samplePath[sampleId] = selection.getAbsolutePath();
        // Only the name is shown; the full path stays in samplePath for the build and for the
        // saved slot list.
        sampleArea[sampleId].setText(selection.getName());
      }
    }
  }
}


// ---------------- //
// Text file loading //
// ============================================= //

public void loadTextFileCallback(File selection) {
  // Reads one path per line, slot 0 first. That is the layout buildTheBank writes with
  // saveStrings, so a saved .txt restores the same slots. The file needs at least 56 lines, and an
  // empty line keeps that slot on template data.
  if(status == 0){
    String[] lines;
    if (selection != null) {
      // Check if it's a valid file
      if(checkFileExtension(selection.getAbsolutePath(), "txt")){
        // Load lines
        lines = loadStrings(selection.getAbsolutePath());
        // The loaded array replaces samplePath outright, so its length becomes the file's line
        // count. Entries are not checked here, and buildTheBank skips any path that fails
        // checkValidFile.
        samplePath = lines;
        for(int i = 0; i < 56; i++){
          // For a line "/s/kick.wav" the area shows "kick.wav". Lines past the 56th get no area
          // but stay in samplePath, so the next save writes them back.
          if(!samplePath[i].equals("")){
            File sample = new File(samplePath[i]);
            sampleArea[i].setText(sample.getName());
          }
          else{
            sampleArea[i].setText("");
          }
        }
      }
    }
  }
}

// ---------------- //
// Folder loading //
// ============================================= //
// Callback event
public void loadFolderCallback(File selection) {
  if(status == 0 && selection != null){
    // Get folder path
    String path = selection.getAbsolutePath();
    // Get content
    // Arrays.sort orders names by String.compareTo. That puts uppercase before lowercase and
    // "10.wav" before "2.wav", which sets the slot order.
    String filenames[] = selection.list();
    // Sort array
    Arrays.sort(filenames);
    // Fill the slots in order with the valid files, up to 56
    int index = 0;
    // Example: "b.wav", "A.aif", "notes.txt", "10.wav" and "2.wav" sort to 10.wav, 2.wav, A.aif,
    // b.wav, notes.txt, so slots 0 to 3 get the four audio files and notes.txt is skipped. Slots
    // from that count upward keep whatever they held.
    for (int i=0;i<filenames.length;i++) {
      // The check only looks at the text after the last slash or backslash, so "/" works here on
      // every platform; the stored path uses the system separator instead.
      if(checkValidFile(path+"/"+filenames[i])){
        samplePath[index] = path+System.getProperty("file.separator")+filenames[i];
        sampleArea[index].setText(filenames[i]);
        index++;
        // Stopping at 56 keeps index inside the arrays; further files are ignored.
        if(index >= 56){
          return;
        }
      }
    }
  }
}

// ------------------------------- //
// SYSEX BUILD, SAVE AND UPDATE //
// ============================================= //

public void buildSysex(){
  // Three cases. Idle starts a build thread, status 2 releases the thread waiting at the end of
  // buildTheBank, and status 1, a build in progress, ignores the press.
  if(status == 0){
    status = 1;
    thread("buildTheBank");
  }
  else if(status == 2){
    // This write ends the spin loop in buildTheBank; status is volatile, so the build thread sees
    // the change.
    status = 1;
  }
}

// -------------- //
// Building func //
// ============================================= //

public void buildTheBank(){
  //indicate we're building the sysex
  status = 1;
  
  //Create tmp folder
  createTmpFolder();
  
  //clear console
  console.clear();
 
 //load sysex file
 byte sysex[] = loadBytes("samples.syx");
 
 // The first seven bytes of samples.syx are left as loaded and slot data starts at index 7. That
 // is the same position the send loop uses inside each message, so array index pass*1024+pos maps
 // straight onto message byte pos.
 int array_offset = 7;

  /*****************
  * 1st level samples 
  *******************/
  
  int[] firstSlots = {0, 1, 2, 3, 8, 9, 10, 11, 16, 17, 18, 19, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43};
  // The list order is the order inside the first block. Each entry advances the offset by 16384
  // bytes whether it is filled or not, so slot 8 lands at 7+4*16384 = 65543, right after slot 3. A
  // non-empty path that fails checkValidFile gets no log line and keeps the template bytes.
  for( int slot : firstSlots){
    if(!samplePath[slot].equals("")){
      //if it's a sample file we support
      if(checkValidFile(samplePath[slot]) ){
        //log
        console.append("Processing sample "+(slot+1)+"\n");
        //convert
        if(!convert(samplePath[slot], 8192)){
          // A failed conversion stops the build: nothing is saved or sent.
          console.append("\nCannot convert sample "+(slot+1)+"\n");
          deleteTmpFolder();
          // Status 0 reopens the slot callbacks and the build button, so the user can change the
          // failed slot and build again.
          status = 0;
          return;
        }
        //modify the sysex
        byte sample[] = loadBytes(tmpDir+"smp.ul");
        
        // convert pads and trims to exactly 8192 mu-law samples of one byte each, so smp.ul holds
        // the bytes read here.
        for(int i = 0; i < 8192; i++){
          // Each byte becomes two: binary gives its eight bits, the first four form the high
          // nibble and the last four the low nibble, high first. The byte 0xA7, "10100111",
          // becomes 10 and 7. Both values stay within 0 to 15, below 0x80, the ceiling for sysex
          // data bytes, and each slot takes twice as many bytes as it has samples.
          String full = binary(sample[i], 8);
          String lsb = full.substring(4);
          String msb = full.substring(0,4);
          sysex[array_offset + 2*i] = PApplet.parseByte(unbinary(msb));
          sysex[array_offset + 2*i+1] = PApplet.parseByte(unbinary(lsb));
        }
      }
    }
    else{
      //log
      console.append("Using factory sample "+(slot+1)+"\n");
    }
    //seek the file to the next sample
    array_offset += 16384;
  }
  
  /*****************
  * 2nd level samples 
  *******************/
  int[] secondSlots = {44, 45, 46, 47, 4, 5, 6, 7, 12, 13, 14, 15, 20, 21, 22, 23};
  // The second block starts at 7+32*16384 = 524295. Its order puts the four OH slots first, then
  // BD5 to BD8, SD5 to SD8 and TT1 to TT4, each 32768 bytes apart.
  for(int slot : secondSlots){
    if(!samplePath[slot].equals("")){
      //if it's a sample file we support
      if(checkValidFile(samplePath[slot]) ){
        //log
        console.append("Processing sample "+(slot+1)+"\n");
        //convert
        if(!convert(samplePath[slot], 16384)){
          console.append("\nCannot convert sample "+(slot+1)+"\n");
          deleteTmpFolder();
          status = 0;
          return;
        }
        //modify the sysex
        byte sample[] = loadBytes(tmpDir+"smp.ul");
        
        // Same nibble split as the first block, over the 16384 bytes of the longer smp.ul.
        for(int i = 0; i < 16384; i++){
          String full = binary(sample[i], 8);
          String lsb = full.substring(4);
          String msb = full.substring(0,4);
          sysex[array_offset + 2*i] = PApplet.parseByte(unbinary(msb));
          sysex[array_offset + 2*i+1] = PApplet.parseByte(unbinary(lsb));
        }
      }
    }
    else{
      //log
      console.append("Using factory sample "+(slot+1)+"\n");
    }
    //seek the file to the next sample
    array_offset += 32768;
  }
  
  /*****************
  * 3rd level samples 
  *******************/
  for(int slot = 48; slot < 56; slot++){
    // Slots 48 to 55 in plain order, from 7+2*524288 = 1048583, 65536 bytes each, ending before
    // 1572871.
    if(!samplePath[slot].equals("")){
      //if it's a sample file we support
      if(checkValidFile(samplePath[slot]) ){
        //log
        console.append("Processing sample "+(slot+1)+"\n");
        //convert
        if(!convert(samplePath[slot], 32768)){
          console.append("\nCannot convert sample "+(slot+1)+"\n");
          deleteTmpFolder();
          status = 0;
          return;
        }
        //modify the sysex
        byte sample[] = loadBytes(tmpDir+"smp.ul");
        
        // 32768 samples give 65536 bytes per slot; the three blocks are each 524288 bytes long.
        for(int i = 0; i < 32768; i++){
          String full = binary(sample[i], 8);
          String lsb = full.substring(4);
          String msb = full.substring(0,4);
          sysex[array_offset + 2*i] = PApplet.parseByte(unbinary(msb));
          sysex[array_offset + 2*i+1] = PApplet.parseByte(unbinary(lsb));
        }
      }
    }
    else{
      //log
      console.append("Using factory sample "+(slot+1)+"\n");
    }
    //seek the file to the next sample
    array_offset += 65536;
  }
  
  //delete tmp folder
  deleteTmpFolder();
  
  //Get date and time to save the file with this name
  String filename = year()+""+month()+""+day()+"-"+
                            hour()+"h"+minute()+"m"+second()+"s";
  
  //Save Sysex file
  saveBytes(outDir+filename+".syx", sysex);
  
  //Save config file
  saveStrings(outDir+filename+".txt", samplePath);
  
  //wait for MIDI connection
  //log
  console.append("\nPower on DD with HOME+BD+LOAD\n\n");
  // By now the bank is saved under outDir, named from the current time fields without zero
  // padding, next to a .txt holding samplePath as the slot list.
  delay(500);
  console.append("At Samples update? screen, press LOAD to init sample update\n\n");
  delay(500);
  console.append("When DD is waiting for Sysex, click the BUILD button again\n\n");
  
  // Status 2 makes buildSysex treat the next press as the go-ahead, while load, delete and file
  // callbacks stay blocked because they require 0.
  status = 2;
  // The empty loop re-reads the volatile status on every turn until buildSysex writes 1 on the UI
  // thread.
  while(status != 1){
    //wait...
  }
  
  //get DD MIDI number
  MidiBus.findMidiDevices();
  // addOutput below takes a position in this name list, so the index found here is passed straight
  // to it.
  String[] midiOuts = MidiBus.availableOutputs();
  // find which MIDI number is corresponding to DD
  int index = 999999999;
  // The first output whose name starts with the prefix wins; 999999999 stays as the not-found
  // marker when nothing matches.
  for (int i = 0; i < midiOuts.length; i++) {
    if (midiOuts[i].startsWith("DoubleDrummer")) {
      index = i;
      break;
    }
  }
  if(index != 999999999){
    //empty the output list
    myBus.clearOutputs();
    delay(25);
    //add this one to MidiBus
    if(myBus.addOutput(index) == true){
      //wait
      delay(25);
      //log
      console.append("DoubleDrummer connected\n\n");
      console.append("Sending soundbank...\n");
      //send samples
      //message is the sysex header + 1024 bytes of sample data + sysex close
      int dump_length = 1024;
      // Each message is 1032 bytes: 0xF0, five fixed id bytes, 0x7B at index 6, 1024 data bytes at
      // 7 to 1030 and 0xF7 at 1031. Only the data part is rewritten on each pass.
      byte tmp[] = new byte[dump_length + 8];
      //sysex open
      tmp[0] = (byte) 0xF0;
      //my sysex id
      tmp[1] = 0;
      tmp[2] = 33;
      tmp[3] = 34;
      tmp[4] = 68;
      tmp[5] = 68;
      
      //sample update cmd
      tmp[6] = 0x7B;
      
      //add sysex closure
      tmp[dump_length + 7] = (byte) 0xF7;
      
      //number of messages to send
      int passes = 1536;
      
      // 1536 passes of 1024 bytes cover 1572864 bytes, exactly the three blocks (3*524288). Pass p
      // sends sysex[1024p+7] through sysex[1024p+1030], so the array must hold at least 1572871
      // bytes. With 25 ms after each message, a full send takes at least 1536*25 ms = 38.4 s.
      for(int pass = 0; pass < passes; pass ++){
        //add data from file to this pass
        for(int pos = 7; pos < dump_length+7; pos++){
          tmp[pos] = sysex[pass*dump_length+pos];
        }
        myBus.sendMessage(tmp);
        //wait before next send
        delay(25);
        //log sent messages with 10% increments
        switch(pass){
          // The marks are tenths of 1536 with the fraction dropped: 1536*3/10 = 460.8 gives 460,
          // and 1535 is the last pass.
          case 153:
            console.append("10% done\n");
            break;
          case 307:
            console.append("20% done\n");
            break;
          case 460:
            console.append("30% done\n");
            break;
          case 614:
            console.append("40% done\n");
            break;
          case 768:
            console.append("50% done\n");
            break;
          case 921:
            console.append("60% done\n");
            break;
          case 1075:
            console.append("70% done\n");
            break;
          case 1228:
            console.append("80% done\n");
            break;
          case 1382:
            console.append("90% done\n");
            break;
          case 1535:
            console.append("Finished. The unit should reboot now...\n");
            break;
        }
      }
    }
    else{
      console.append("Cannot connect to DD USB MIDI\n");
    }
  }
  else{
    console.append("Cannot find DD USB MIDI\n");
  }
  
  // Runs on success and on every MIDI failure path. It leaves the bus with no outputs and then
  // reopens the UI callbacks by setting status to 0.
  delay(25);
  myBus.clearOutputs();
  delay(25);
  
  // Every path through buildTheBank ends here, or at a failed conversion. Until then, all load,
  // delete and build-start callbacks are blocked.
  status = 0;
}

//external SOX command, false when a step fails
public boolean convert(String file, int smp_length){
  
  // Step one normalises the input, resamples it to 32 kHz at 24 bits and remixes all channels into
  // one, writing tmp1.wav.
  String[] command = {
    soxExe, "-V3",
    "--norm",
    file,
    "-r", "32k", "-b", "24",
    tmpDir+"tmp1.wav",
    "remix", "-"
  };
  // A failing step returns false at once, so later steps do not run on a missing or partial file.
  if(!runExternalCommand(command, null)) return false;
  
  // Step two appends smp_length samples of silence and then keeps the first smp_length, so every
  // input ends up exactly that long. At 32 kHz, 8192 samples are 0.256 s, 16384 are 0.512 s and
  // 32768 are 1.024 s.
  command = new String[]{
           soxExe, "-V3",
           tmpDir+"tmp1.wav",
           tmpDir+"tmp2.wav",
           "pad", "0", str(smp_length)+"s",
           "trim", "0", str(smp_length)+"s"
  };
  if(!runExternalCommand(command, null)) return false;
  
  // Step three encodes tmp2.wav as mu-law into the headerless file smp.ul with noise-shaped
  // dither. Each sample is one byte, which is why buildTheBank can read sample i at byte i.
  command = new String[]{
           soxExe, "-V3",
           tmpDir+"tmp2.wav",
           "-e", "mu-law",
           tmpDir+"smp.ul",
           "dither", "-s"
  };
  return runExternalCommand(command, null);
}

// run command/binary file externally and consume its output, false when it fails
public boolean runExternalCommand(String[] command, String[] addToEnv) {
  // Returns true only when the process starts and exits with 0. Any exception, such as a missing
  // executable, ends in the catch and returns false.
  try {
	//process accepts command line arguments
	//first your command
	//then an array of arguments
        Process process;
        if (addToEnv == null) {
            process = new ProcessBuilder(command).start();
        }
        else {
            ProcessBuilder pb = new ProcessBuilder(command);
            Map<String, String> env = pb.environment();
            // addToEnv is read as a name at index 0 and a value at index 1, added to this one
            // process's environment; every call in this class passes null.
            env.put(addToEnv[0], addToEnv[1]);
            process = pb.start();
        }
	//retrieve the output
	InputStream stream = process.getInputStream();
	//create a stream reader
	InputStreamReader streamReader = new InputStreamReader(stream);
	//create a buffer reader
	BufferedReader reader = new BufferedReader(streamReader);
	// Lines are read and dropped only to drain standard output. readLine blocks until output
	// arrives or the process closes the stream, and waitFor then collects the exit code.
	String line;
	//read every line, till the end of the stream
	while ( (line = reader.readLine()) != null) {
	}
	reader.close();
	// the command succeeded if it exits with 0; its other streams are closed once it is done
	int exitValue = process.waitFor();
	process.getErrorStream().close();
	process.getOutputStream().close();
	return exitValue == 0;
  } catch (Exception e) {
    // The caught error replaces the whole console text, and the command counts as failed.
    console.setText("Exception error, contact support");
	// Print message to console
	println("Error running command!");
	println(e);
	return false;
  }
}


// ----------- //
// Validations //
// ============================================= //

// Check if a file is a valid sample file
public boolean checkValidFile(String fileName){
  // Test each extension
  if(!checkFileExtension(fileName, "wav")&&
     !checkFileExtension(fileName, "WAV")&&
     !checkFileExtension(fileName, "aif")&&
     !checkFileExtension(fileName, "AIF")&&
     !checkFileExtension(fileName, "aiff")&&
     !checkFileExtension(fileName, "AIFF"))
  {
    // Accepted types are wav, aif and aiff in any letter case. buildTheBank converts the same
    // types, so every slot that holds one is replaced.
    return false;
  }
  else{
    return true;
  }
}

// Check file extension
public boolean checkFileExtension(String fileName, String extension){
  String ext = "";
  // i is the last dot and p the last slash of either kind, and a dot counts only when it lies
  // after p. For "/x/kick.WAV" i=7 and p=2, so ext is "WAV"; for "/a.b/kick" i=2 and p=4, so ext
  // stays empty.
  int i = fileName.lastIndexOf('.');
  int p = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));

  if (i > p) {
    ext = fileName.substring(i+1);
  }
  // equalsIgnoreCase makes "wav" and "WAV" accept the same names. A name with no dot in its last
  // part fails every check made in this class, because each extension passed in is non-empty.
  return (extension.equalsIgnoreCase(ext));
}

// ---------------- //
// TMP FOLDER       //
// ============================================= //
public void createTmpFolder(){
  String[] command;
  // Outside WINDOWS the folder is made with mkdir; on WINDOWS it goes through cmd, because MKDIR
  // is a command built into cmd.
  if(platform != Platform.WINDOWS){
    command = new String[]{
      "mkdir", tmpDir
    };
  }
  else{
    command = new String[]{
      "cmd", "/C", "MKDIR", tmpDir
    };
  }
  // The exit status is dropped, so an existing tmp folder does not stop the build.
  runExternalCommand(command, null);
}

/**
 * Removes tmpDir with its contents. buildTheBank calls it after a failed conversion and before
 * saving, so the converted files do not remain after a build.
 */
public void deleteTmpFolder(){
  String[] command;
  if(platform != Platform.WINDOWS){
    command = new String[]{
      "rm", "-rf", tmpDir
    };
  }
  else{
    command = new String[]{
      "cmd", "/C", "RMDIR", "/S", "/Q", tmpDir
    };
  }
  runExternalCommand(command, null);
}
  /**
   * 970 by 580 fits the layout: the fourth column ends at x 960 and the panel row at y 570.
   */
  public void settings() {  size(970, 580); }

    public static void main(String[] passedArgs) {
      // The class name tells PApplet.main which sketch to start; any command-line arguments follow
      // it.
      String[] appletArgs = new String[] { "double_drummer_sample_helper_tool" };
      if (passedArgs != null) {
        PApplet.main(concat(appletArgs, passedArgs));
      } else {
        PApplet.main(appletArgs);
      }
    }
  }

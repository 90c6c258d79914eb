// Replacement for the themidibus MIDI library, which no registry here serves: written from the
// sketch's calls only, on the JDK's javax.sound.midi.
package themidibus;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.SysexMessage;

import processing.core.PApplet;

public class MidiBus {
  // the devices that take messages, as the last scan found them
  static List<MidiDevice.Info> outputInfos;

  final List<MidiDevice> outputs = new ArrayList<>();
  final List<Receiver> receivers = new ArrayList<>();
  boolean timestamps = true;

  // -1 opens no input or no output
  public MidiBus(PApplet parent, int in, int out) {
    // parent and in are ignored, so no input opens and no incoming MIDI reaches the sketch,
    // whereas themidibus opens that input and calls the sketch's MIDI handlers.
    if (out >= 0) addOutput(out);
  }

  public void sendTimestamps(boolean on) {
    timestamps = on;
  }

  public static void findMidiDevices() {
    List<MidiDevice.Info> found = new ArrayList<>();
    for (MidiDevice.Info info : MidiSystem.getMidiDeviceInfo()) {
      try {
        if (MidiSystem.getMidiDevice(info).getMaxReceivers() != 0) found.add(info);
      } catch (Exception e) {
        // a device that can't be had is no output
      }
    }
    outputInfos = found;
  }

  public static String[] availableOutputs() {
    if (outputInfos == null) findMidiDevices();
    String[] names = new String[outputInfos.size()];
    for (int i = 0; i < names.length; i++) names[i] = outputInfos.get(i).getName();
    return names;
  }

  public boolean addOutput(int index) {
    if (outputInfos == null) findMidiDevices();
    if (index < 0 || index >= outputInfos.size()) return false;
    try {
      MidiDevice device = MidiSystem.getMidiDevice(outputInfos.get(index));
      device.open();
      receivers.add(device.getReceiver());
      outputs.add(device);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  public void clearOutputs() {
    for (Receiver receiver : receivers) receiver.close();
    for (MidiDevice device : outputs) device.close();
    receivers.clear();
    outputs.clear();
  }

  // bytes that begin with 0xF0 go as one SysEx message, others as a short message
  public void sendMessage(byte[] data) {
    try {
      MidiMessage message = data[0] == (byte) 0xF0 ? new SysexMessage(data, data.length)
          : new ShortMessage(data[0] & 0xFF, data.length > 1 ? data[1] : 0, data.length > 2 ? data[2] : 0);
      for (int i = 0; i < outputs.size(); i++) {
        receivers.get(i).send(message, timestamps ? outputs.get(i).getMicrosecondPosition() : -1);
      }
    } catch (Exception e) {
      PApplet.println("Cannot send MIDI message: " + e);
    }
  }
}

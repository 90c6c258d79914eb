// Stand-in for the drum machine itself, which can't be had here: a javax.sound.midi device
// provider with one output whose name starts with the prefix that buildTheBank looks for. It
// records every message it receives, whole and in order, into unit-received.syx in the working
// folder, emptied each time the output is opened. Only on the test classpath (see the README).
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;
import javax.sound.midi.spi.MidiDeviceProvider;

public class UnitStandIn extends MidiDeviceProvider {
  static final MidiDevice.Info INFO =
      new MidiDevice.Info("DoubleDrummer stand-in", "stand-in", "records what it receives", "1") {};
  static final Output OUTPUT = new Output();

  public MidiDevice.Info[] getDeviceInfo() {
    return new MidiDevice.Info[] {INFO};
  }

  public MidiDevice getDevice(MidiDevice.Info info) {
    if (!INFO.equals(info)) throw new IllegalArgumentException(String.valueOf(info));
    return OUTPUT;
  }

  static class Output implements MidiDevice, Receiver {
    OutputStream file;

    public Info getDeviceInfo() {
      return INFO;
    }

    public synchronized void open() throws MidiUnavailableException {
      if (file != null) return;
      try {
        file = new FileOutputStream("unit-received.syx");
      } catch (IOException e) {
        throw new MidiUnavailableException(e.toString());
      }
    }

    public synchronized void close() {
      if (file == null) return;
      try {
        file.close();
      } catch (IOException e) {
        System.err.println(e);
      }
      file = null;
    }

    public synchronized boolean isOpen() {
      return file != null;
    }

    public long getMicrosecondPosition() {
      return -1;
    }

    public int getMaxReceivers() {
      return -1;
    }

    public int getMaxTransmitters() {
      return 0;
    }

    /**
     * The device is its own receiver, so closing the receiver closes the device's file too, unlike
     * javax.sound.midi devices, whose receivers close without closing the device;
     * MidiBus.clearOutputs's second close then finds nothing open.
     */
    public Receiver getReceiver() {
      return this;
    }

    public List<Receiver> getReceivers() {
      return List.of(this);
    }

    public Transmitter getTransmitter() throws MidiUnavailableException {
      throw new MidiUnavailableException("an output only");
    }

    public List<Transmitter> getTransmitters() {
      return List.of();
    }

    public synchronized void send(MidiMessage message, long timeStamp) {
      if (file == null) throw new IllegalStateException("not open");
      try {
        file.write(message.getMessage(), 0, message.getLength());
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}

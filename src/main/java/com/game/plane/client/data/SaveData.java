/*
 * Holds the saved game state in static fields and turns it into a byte payload for
 * Platform.actions and back. toBytes writes the fields in a fixed order and fromBytes reads them
 * back in that same order, so any field added to one method must be added at the same position in
 * the other. loadQuietly and load both go through fromBytes, and upload sends the toBytes result.
 * statuses and buffer are not part of the payload, so a load leaves them unchanged.
 */
package com.game.plane.client.data;

import com.app.engine.platform.Platform;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Holds the saved state as static fields and turns it into bytes for Platform.actions and back.
 * Field order in toBytes and fromBytes must match exactly.
 */
public class SaveData {
	
	
	public static byte[] buffer;
	
	/**
	 * Written first as a four-byte int, ahead of every array.
	 */
	public static int saveVersion = 0;
	
	/**
	 * Holds eight entries by default; its length is stored as a single byte in front of the
	 * values.
	 */
	public static int[] scores = new int[8];
	
	public static String[] playerNames = new String[] { "-", "-", "-", "-",
			"-", "-", "-", "-" };
	
	public static int[] bestTimes = new int[] { -1, -1, -1, -1, -1, -1, -1, -1 };
	
	/**
	 * isExpired compares against the first three entries. RewardScreen reads index 3 as a slot
	 * number, which must stay within 0..7.
	 */
	public static int[] expiryDate = new int[] { 2000, 1, 1, 0 };
	
	/**
	 * LoadingScreen plays its first-run audio only when flags[0] is nonzero; it defaults to 1.
	 */
	public static byte[] flags = new byte[] { 1, 1, 1 };
	
	public static byte[] unlocks = new byte[] { 1, 0, 0, 0, 0 };
	
	public static byte difficulty = 0;

	public static byte[] statuses = new byte[] { 0, 2, 2, 2, 2 };
	
	
	/**
	 * Failures are printed, not thrown. Because fromBytes replaces fields one at a time, a failure
	 * partway through leaves the fields read so far with saved values and the rest with their
	 * previous values.
	 */
	public static void loadQuietly() {
		try {
			load();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes year, month and day from Calendar.getInstance() and returns true if any one of them is
	 * greater than the matching entry in expiryDate[0..2]; index 3 is not consulted.
	 */
	public static boolean isExpired() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (year > expiryDate[0] || month > expiryDate[1] || day > expiryDate[2]) {
			return true;
		}

		return false;
	}
	
	
	public static void upload() {
		Platform.actions.saveData(toBytes());
	}
			
	public static void load() throws IOException {
		fromBytes();
	}


	/**
	 * With the defaults the payload is 123 bytes: version 4, scores 1+32, names 1+8×3, flags 1+3,
	 * unlocks 1+5, bestTimes 1+32, expiryDate 1+16, difficulty 1. If any write throws, the
	 * exception is printed and null is returned, because data is assigned only after every write
	 * succeeds.
	 */
	public static byte[] toBytes() {
		byte[] data = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			
			dos.writeInt(saveVersion);
			
			// writeByte keeps only the low 8 bits and fromBytes reads the count back as a signed
			// byte, so an array longer than 127 does not read back as the same length.
			dos.writeByte(scores.length);
			for (int i = 0, n = scores.length; i < n; i++) {
				dos.writeInt(scores[i]);
			}
			
			dos.writeByte(playerNames.length);
			for (int i = 0, n = playerNames.length; i < n; i++) {
				// writeUTF adds a two-byte length prefix, so "-" takes 3 bytes. A null name
				// throws, and toBytes then returns null.
				dos.writeUTF(playerNames[i]);
			}
			
			dos.writeByte(flags.length);
			dos.write(flags);
			
			dos.writeByte(unlocks.length);
			dos.write(unlocks);
			
			dos.writeByte(bestTimes.length);
			for (int i = 0; i < bestTimes.length; i++) {
				dos.writeInt(bestTimes[i]);
			}
			
			dos.writeByte(expiryDate.length);
			for (int i = 0; i < expiryDate.length; i++) {
				dos.writeInt(expiryDate[i]);
			}
			dos.writeByte(difficulty);
			
			// The bytes are taken before the streams are closed; a ByteArrayOutputStream still
			// holds its contents after close.
			data = baos.toByteArray();
			dos.close();
			baos.close();
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Each array is rebuilt from the count stored in front of it, so after a load the array
	 * lengths follow the saved data rather than the defaults declared above.
	 */
	public static void fromBytes() throws IOException {
		byte[] data = Platform.actions.loadData();
		
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dis = new DataInputStream(bais);
		
		saveVersion = dis.readInt();
		int scoresCount = dis.readByte();
		scores = null;
		scores = new int[scoresCount];
		for (int i = 0; i < scoresCount; i++) {
			scores[i] = dis.readInt();
		}
		int playerNamesCount = dis.readByte();
		playerNames = null;
		playerNames = new String[playerNamesCount];
		for (int i = 0; i < playerNamesCount; i++) {
			playerNames[i] = dis.readUTF();
		}

		int flagsCount = dis.readByte();
		flags = null;
		flags = new byte[flagsCount];
		// Fills the freshly sized array from the next bytes; flags and unlocks store one byte per
		// entry with no per-item prefix.
		dis.read(flags);

		int unlocksCount = dis.readByte();
		unlocks = null;
		unlocks = new byte[unlocksCount];
		dis.read(unlocks);
		
		int bestTimesCount = dis.readByte();
		bestTimes = null;
		bestTimes = new int[bestTimesCount];
		for (int i = 0; i < bestTimesCount; i++) {
			bestTimes[i] = dis.readInt();
		}

		int expiryDateCount = dis.readByte();
		expiryDate = null;
		expiryDate = new int[expiryDateCount];
		for (int i = 0; i < expiryDateCount; i++) {
			expiryDate[i] = dis.readInt();
		}

		// Must stay last, matching the final writeByte in toBytes.
		difficulty = dis.readByte();
		
		dis.close();
		bais.close();
	}

}

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

import javax.swing.JOptionPane;

public class AllFileWriter{
	
	private static final String dateiHaeder = "Assembler Code for DemoComPlus";
	private Object warning = new String ("Assemblierte Datei mit dem selben Namen existiert bereits! Wollen sie sie ersetzen ?");
	private Object NOT_ASSEMBLED = new String ("Datei nicht assembliert.");
	private Object ASSEMBLED = new String ("Datei vollstaendig assembliert.");

	
	/**
	 * The constructor writes the file at once, so creating an instance may show dialogs and throw.
	 */
	public AllFileWriter(File fileName,int[] assemblercode,int[] debbugercode)throws Exception{
		writeFiles(fileName,assemblercode,debbugercode);
	}
	
	private void writeFiles(File fileName,int[] assemblercode,int[] debbugercode)throws Exception{
		// datei die gelesen wurde
		String path = fileName.getAbsolutePath();
		StringBuffer outputFileName = new StringBuffer(path);
		// Punkt im Dateinamen suchen, nicht im Verzeichnisnamen
		int dot = path.length() - fileName.getName().length() + fileName.getName().indexOf(".");
		// enfernt die endung falls es endung gibt
		if (hasExtention(fileName)){
			// The first dot in the file name, not in the directory, starts the cut, so
			// "prog.v1.asm" becomes "prog.dca". For "/x/prog.asm", 11 - 8 + 4 gives 7, and
			// "/x/prog" is kept.
			outputFileName.replace(dot,outputFileName.length(),"");
		}
		// setzt endung .dca an Extention
		outputFileName.append(".dca");	
		// hole die datei(sien) die geschrieben werden
		
		String file = outputFileName.toString();
		
		File fileNameToSave = new File(file);
		
		// 0 equals YES_OPTION, so a new file is written without asking. Only an existing file
		// prompts, and NO or closing the dialog skips writing.
		int writeFile = 0;
		
		if (fileNameToSave.exists()){
			// Dialog erzeugen und somit abfragen
			writeFile = JOptionPane.showConfirmDialog(null,warning, "Warning",JOptionPane.YES_NO_OPTION);
		}
		
		if (writeFile == JOptionPane.YES_OPTION){
					
			// Datei Schreiben
			FileOutputStream fos = new FileOutputStream(outputFileName.toString());
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			// Header schreiben
			oos.writeUTF(dateiHaeder);
			//Obj to file erzeugen damit man nur eines hin schreiben muss
			int[] objToFile = new int[512];
			
			// The first 256 entries of each array are packed into one object: assembler code at
			// 0..255, debugger code at 256..511. Either array shorter than 256 throws.
			for (int i=0;i<256;i++){
				objToFile[i]=assemblercode[i];
				objToFile[i+256]=debbugercode[i];
			}
			
			oos.writeObject(objToFile);
			
			oos.close();
			
			JOptionPane.showMessageDialog(null,ASSEMBLED);
		}else{
			JOptionPane.showMessageDialog(null,NOT_ASSEMBLED);
		}
		
	}
	
	private void checkFile(String filename)throws Exception{
		File fileToCheck = new File(filename);
		FileExceptionRead.exists(fileToCheck);
		FileExceptionRead.isDirectory(fileToCheck);
		FileExceptionRead.isFile(fileToCheck);
		FileExceptionRead.readable(fileToCheck);	
	}

	private boolean hasExtention(File file){
		String filename = file.getName();
		// Any dot counts, including the leading dot of a name like ".src".
		int dot = filename.indexOf(".");
		if (dot != -1){
			return true;
		}
		return false;
	}

}

/*
 * Converts a LaserSnapshot to and from XML with JAXB by copying it into private mirror classes:
 * one reference-scan root holding a robot pose and an array of scans, each scan carrying its laser
 * configuration, range and remission arrays and two poses. save builds the mirror and marshals it;
 * load parses, unmarshals and rebuilds the snapshot by grouping scans per laser id. Both methods
 * report any JAXB, parser or runtime failure as an IOException.
 */
package com.quatelor.nav.provider.util;

import com.quatelor.nav.Pose;
import com.quatelor.nav.provider.LaserConfig;
import com.quatelor.nav.provider.LaserScan;
import com.quatelor.nav.provider.LaserSnapshot;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/*
 * A collection of static helper methods
 */
public final class ScanUtil {
	private ScanUtil() {}
	
	private static final class XmlPose {
		@XmlAttribute
		public double x = 0;
		@XmlAttribute
		public double y = 0;
		@XmlAttribute
		public double theta = 0;
		
		/**
		 * JAXB needs this no-argument constructor to create instances while unmarshalling; the
		 * same holds for the other two mirror classes.
		 */
		@SuppressWarnings("unused")
		private XmlPose() {}
		
		private XmlPose(Pose p) {
			this.x = p.getX();
			this.y = p.getY();
			this.theta = p.getTheta();
		}
		
		private Pose convert() {
			return new Pose(x, y, theta);
		}
	}
	
	private static final class XmlScan {
		@XmlAttribute
		public int laserId;
		@XmlAttribute
		public int laserTypeId = -1;
		public double startAngle = -1;
		public double fov = -1;
		public double angularResolution = -1;
		public double maximumRange = -1;
		public double accuracy = -1;
		public int remissionMode = -1;

		public int numReadings;
		@XmlList
		public float[] range;
		public int numRemissions;
		@XmlList
		public float[] remission;
		
		public XmlPose laserPose;
		public XmlPose robotPose;
		public double timestamp;
		
		@SuppressWarnings("unused")
		private XmlScan() {}
		
		private XmlScan(LaserScan scan) {
			this.laserId = scan.getLaserId();
			
			this.laserTypeId = scan.getConfig().getLaserTypeId();
			this.startAngle = scan.getConfig().getStartAngle();
			this.fov = scan.getConfig().getFov();
			this.angularResolution = scan.getConfig().getAngularResolution();
			this.maximumRange = scan.getConfig().getMaximumRange();
			this.accuracy = scan.getConfig().getAccuracy();
			this.remissionMode = scan.getConfig().getRemissionMode();

			this.numReadings = scan.getNumReadings();
			this.range = scan.getScannedRanges();
			this.numRemissions = scan.getNumRemissions();
			this.remission = scan.getRemission();
			
			this.laserPose = new XmlPose(scan.getLaserPose());
			this.robotPose = new XmlPose(scan.getRobotPose());
			this.timestamp = scan.getTimestamp();
		}
		
		public LaserScan convert() {
			LaserConfig config = 
					new LaserConfig(laserTypeId, startAngle, fov, angularResolution,
							maximumRange, accuracy, remissionMode);

			// laserPose and robotPose must both be present in the XML. Otherwise convert throws a
			// NullPointerException, which load reports as an IOException.
			return new LaserScan(laserId, 
					config,
					numReadings, range,
					numRemissions, remission,
					laserPose.convert(),
					robotPose.convert(),
					0, 0,
					timestamp);
		}
	}
	
	@XmlRootElement(name = "xmlReferenceScan")
	private static final class XmlReferenceScan {
		public XmlPose robotPose = new XmlPose();
		public XmlScan[] laserScan = new XmlScan[0];
		
		@SuppressWarnings("unused")
		private XmlReferenceScan() {}
		
		public XmlReferenceScan(LaserSnapshot shot) {
			robotPose = new XmlPose(shot.getRobotPose());
			// The array is sized from getScans().size() and then filled in the collection's
			// iteration order.
			laserScan = new XmlScan[shot.getScans().size()];
			int i = 0;
			for(LaserScan scan : shot.getScans()) {
				laserScan[i++] = new XmlScan(scan);
			}
		}
		
		public LaserSnapshot convert() {
			// Scans are grouped by laserId. A laser id that appears several times yields a list
			// with one entry per occurrence, in document order.
			Map<Integer, Collection<LaserScan>> map = new HashMap<Integer, Collection<LaserScan>>();
			
			for(XmlScan ls : laserScan) {
				Collection<LaserScan> list = map.get(ls.laserId);
				if(list == null) {
					list = new ArrayList<LaserScan>();
					map.put(ls.laserId, list);
				}
				list.add(ls.convert());
			}
			
			return new LaserSnapshot(map, robotPose.convert());
		}
	}
	
	/**
	 * Serialize a given snapshot as named reference scan to an XML format
	 * 
	 * @param snapshot the snapshot to save 
	 * @param output the output stream to write to
	 * @throws IOException if an I/O error occurs
	 */
	public static void save(LaserSnapshot snapshot, OutputStream output)
			throws IOException {
		
		try {
			// A new JAXBContext is built on every call to save and load.
			JAXBContext jaxbContext = JAXBContext.newInstance(XmlReferenceScan.class);
			Marshaller marshaller = jaxbContext.createMarshaller();
			//Indicates that only XML content should be output, and the XML header omitted
			marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
			// With JAXB_FRAGMENT set, the output is indented XML with no XML declaration at the
			// top.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			XmlReferenceScan xmlscan = new XmlReferenceScan(snapshot);
			marshaller.marshal(xmlscan, output);
		}
		catch (JAXBException ex) {
			throw new IOException(ex);
		}
		catch(RuntimeException ex) {
			// Runtime failures, such as a NullPointerException from a snapshot with a null pose,
			// are wrapped so callers only ever see IOException.
			throw new IOException(ex);
		}
	}

	/**
	 * Deserialize a given named reference scan from an XML format to a laser snapshot.
	 * 
	 * @param input the input stream to read from
	 * @throws IOException if an I/O error occurs
	 */
	public static LaserSnapshot load(InputStream input)
			throws IOException {
		try {
			JAXBContext jaxbContext = JAXBContext.newInstance(XmlReferenceScan.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			
			//Parse with external entities disabled
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			// JAXB relies on namespace-aware SAX events to match element names, so the parser must
			// be namespace aware.
			parserFactory.setNamespaceAware(true);
			// Switching off external general entities, external parameter entities and external
			// DTD loading stops the parser from fetching or reading anything outside the input
			// stream.
			parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			SAXSource source = new SAXSource(parserFactory.newSAXParser().getXMLReader(), new InputSource(input));
			
			// The cast relies on the input's root element being xmlReferenceScan, the only root
			// element this context knows.
			XmlReferenceScan scan = (XmlReferenceScan)unmarshaller.unmarshal(source);
			return scan.convert();
		}
		catch (JAXBException ex) {
			throw new IOException(ex);
		}
		catch (ParserConfigurationException ex) {
			throw new IOException(ex);
		}
		catch (SAXException ex) {
			throw new IOException(ex);
		}
		catch (RuntimeException ex) {
			// Wrapping here means, for example, a missing pose element surfaces to the caller as
			// an IOException rather than an unchecked exception.
			throw new IOException(ex);
		}
	}
}

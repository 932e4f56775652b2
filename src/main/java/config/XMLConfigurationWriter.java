package config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Saves one instance's settings into the configuration file, keeping the file's other instances
 * and the settings of this instance that the Configuration does not hold.
 */
class XMLConfigurationWriter
{
	private final String fileName;

	public XMLConfigurationWriter(String fileName)
	{
		this.fileName = fileName;
	}

	/**
	 * Writes into the InstanceConfiguration whose InstanceId is instanceId, appending one with
	 * that id when the file has none. The file and its folder are created when missing; a failure
	 * is printed.
	 */
	public void writeConfig(Configuration config, int instanceId)
	{
		try
		{
			File file = new File(fileName);
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document document;
			if (file.exists())
			{
				document = builder.parse(file);
				removeBlankText(document.getDocumentElement());
			}
			else
			{
				document = builder.newDocument();
				document.appendChild(document.createElement("YESEFTConfiguration"));
			}
			Element list = element(document.getDocumentElement(), "InstanceConfigurationList");
			Element instance = null;
			YESEFTConfiguration.InstanceConfigurationList instances = new YESEFTConfiguration.InstanceConfigurationList(list);
			for (int i = 0; i < instances.getInstanceConfigurationCount() && instance == null; i++)
			{
				if (instances.getInstanceConfiguration(i).getInstanceId() == instanceId)
					instance = instances.getInstanceConfiguration(i).element;
			}
			if (instance == null)
			{
				instance = (Element) list.appendChild(document.createElement("InstanceConfiguration"));
				element(instance, "InstanceId").setTextContent(String.valueOf(instanceId));
			}
			for (Map.Entry<String, String> value : config.values.entrySet())
			{
				Element parent = instance;
				String[] path = value.getKey().split("/");
				for (int i = 0; i < path.length - 1; i++)
					parent = element(parent, path[i]);
				String name = path[path.length - 1];
				if (value.getValue() == null)
				{
					Element old = YESEFTConfiguration.child(parent, name, 0);
					if (old != null)
						parent.removeChild(old);
				}
				else
					element(parent, name).setTextContent(value.getValue());
			}
			file.getAbsoluteFile().getParentFile().mkdirs();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			FileOutputStream out = new FileOutputStream(file);
			try
			{
				transformer.transform(new DOMSource(document), new StreamResult(out));
			}
			finally
			{
				out.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// The first child element of parent with this name, added when there is none.
	private static Element element(Element parent, String name)
	{
		Element child = YESEFTConfiguration.child(parent, name, 0);
		if (child == null)
			child = (Element) parent.appendChild(parent.getOwnerDocument().createElement(name));
		return child;
	}

	// Drops the indentation read from the file, so that writing it again indents it once.
	private static void removeBlankText(Node node)
	{
		Node child = node.getFirstChild();
		while (child != null)
		{
			Node next = child.getNextSibling();
			if (child.getNodeType() == Node.TEXT_NODE && child.getTextContent().trim().length() == 0)
				node.removeChild(child);
			else
				removeBlankText(child);
			child = next;
		}
	}
}

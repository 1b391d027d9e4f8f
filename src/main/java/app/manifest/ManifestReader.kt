/*
 * Rebuilds an app's compiled manifest as readable XML text by reading it through the app's
 * Resources, then re-indents that text. getManifest calls readManifest, which walks the parser
 * events and runs each attribute through resolveAttributeValue, then passes the raw string to
 * formatXml. A companion function scans the same manifest separately for the uses-sdk
 * minSdkVersion. Exceptions are logged and caught, so callers get an empty or partial string, or
 * null, instead of an error.
 */
package app.manifest

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.io.StringWriter
import java.nio.charset.Charset
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource
import org.xmlpull.v1.XmlPullParser
import timber.log.Timber

/**
 * This PackageManager serves only getManifest; the companion function takes its own.
 */
class ManifestReader (private val packageManager: PackageManager) {

    fun getManifest(packageName: String, packagePath: String): String {
        val manifest = readManifest(packageManager, packageName, packagePath)
        return formatXml(manifest)
    }

    private fun formatXml(unformattedXmlString: String): String {
        return try {
            val serializer = TransformerFactory.newInstance().let {
                it.newTransformer().apply {
                    setOutputProperty(OutputKeys.INDENT, "yes")
                    // INDENT alone sets no width, so this extra output key asks for two-space
                    // indentation.
                    setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
                }
            }
            val writer = StringWriter()
            serializer.transform(
                StreamSource(ByteArrayInputStream(unformattedXmlString.toByteArray(Charset.forName("UTF-8")))),
                StreamResult(writer)
            )
            writer.toString()
        } catch(e: Exception) {
            Timber.tag("AppAnalysis").e(e, "Error formatting manifest $unformattedXmlString")
            // Any failure gives an empty result. This includes input that is empty or cut short by
            // a parsing error in readManifest, since neither is well-formed XML.
            return ""
        }
    }

    private fun readManifest(manager: PackageManager, packageName: String, apkPath: String): String {
        val manifest = StringBuilder()
        var parser: XmlResourceParser? = null
        try {
            // Apps that are not installed throw NameNotFoundException, so the APK at apkPath is
            // read as an archive instead. That path yields null if the archive or its
            // applicationInfo can't be read.
            val resources = try {
                manager.getResourcesForApplication(packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                manager.getPackageArchiveInfo(apkPath, 0)?.let { packageInfo ->
                    packageInfo.applicationInfo?.let { manager.getResourcesForApplication(it) }
                }
            }
            if (resources == null) {
                Timber.tag("AppAnalysis").d("Resources for package $packageName not found")
                return ""
            }
            // Opens the binary manifest inside the app's assets; the parser is closed in finally
            // even when parsing fails.
            parser = resources.assets.openXmlResourceParser("AndroidManifest.xml")
            // Only start and end tags are written; all other event types are skipped, so the
            // output keeps element structure and attributes only.
            while (true) {
                val eventType = parser.next()
                if (eventType == XmlPullParser.END_DOCUMENT) {
                    break
                }
                if (eventType == XmlPullParser.START_TAG) {
                    manifest.append("<").append(parser.name)
                    for (index in 0 until parser.attributeCount) {
                        val attributeName = parser.getAttributeName(index)
                        val rawAttributeValue = parser.getAttributeValue(index)
                        val attributeValue = resolveAttributeValue(attributeName, rawAttributeValue, resources)
                        manifest.append(" ").append(attributeName).append("=\"").append(attributeValue).append("\"")
                    }
                    manifest.append(">")
                    if (parser.text != null) {
                        manifest.append(parser.text)
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    manifest.append("</").append(parser.name).append(">")
                }
            }
        } catch (e: Exception) {
            // Content appended before the exception is kept and returned as a partial manifest.
            Timber.tag("AppAnalysis").e(e, "Error parsing manifest for $packageName")
        } finally {
            parser?.close()
        }
        return manifest.toString()
    }

    private fun resolveAttributeValue(attributeName: String, attributeValue: String, resources: Resources): String {
        // The value references an id
        if (attributeValue.contains("@")) {
            try {
                val id = Integer.parseInt(attributeValue.substring(1))
                // Only these two names are looked up as entry names; every other reference goes
                // through getString, and a reference that is not a string throws and falls back to
                // the raw "@id".
                return if (attributeName == "resource" || attributeName == "theme") {
                    TextUtils.htmlEncode(resources.getResourceEntryName(id))
                } else {
                    TextUtils.htmlEncode(resources.getString(id))
                }
            } catch (e: Exception) {
                Timber.tag("AppAnalysis").w(e, "Error reading attribute value $attributeName, $attributeValue")
            }
        }
        // Literal values are escaped too so they cannot break the generated XML
        return TextUtils.htmlEncode(attributeValue)
    }

    companion object {
        fun getMinSdkVersion(applicationInfo: ApplicationInfo, packageManager: PackageManager): Int? {
            var parser: XmlResourceParser? = null
            try {
                parser = packageManager.getResourcesForApplication(applicationInfo)
                    .assets
                    .openXmlResourceParser("AndroidManifest.xml")
                // Starting at -1 skips the tag check on the first pass, so next() reads the first
                // event before any comparison.
                var type = -1
                while (type != XmlPullParser.END_DOCUMENT) {
                    if (type == XmlPullParser.START_TAG && "uses-sdk" == parser.name) {
                        // Returns 0 when uses-sdk has no minSdkVersion attribute; the finally
                        // block still closes the parser.
                        return parser.getAttributeIntValue(
                            "http://schemas.android.com/apk/res/android",
                            "minSdkVersion",
                            0
                        )
                    }
                    type = parser.next()
                }
            } catch (e: Exception) {
                Timber.tag("AppAnalysis").e(e, "Error reading minSdkValue for $applicationInfo")
            } finally {
                parser?.close()
            }
            // Reached when no uses-sdk tag exists or an exception was logged.
            return null
        }
    }
}

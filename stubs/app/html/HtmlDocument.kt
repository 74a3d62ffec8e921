// Stand-in name: the shrinker's name for jsoup's Document.
package app.html

typealias HtmlDocument = org.jsoup.nodes.Document

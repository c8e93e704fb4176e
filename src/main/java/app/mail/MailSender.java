/*
 * Sends plain-text SMTP mail, optionally with one attached file, using STARTTLS over TLSv1.2 and
 * password authentication. The constructor builds a session whose authenticator is the sender
 * itself, so the mail library calls getPasswordAuthentication for the stored username and password
 * when it connects. sendMail builds a multipart message with the body as a UTF-8 in-memory data
 * source, sends it, and on any exception retries recursively until the count is used up. It is
 * synchronized, so concurrent sends on one instance run one at a time.
 */
package app.mail;

import com.solnetro.base.apputil.provider.JSSEProvider;

import java.io.File;
import java.security.Security;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class MailSender extends Authenticator {
    public final Session session;
    public final String password;
    public final String username;

    static {
        // The JSSE provider is registered when the class loads, before any sender creates its
        // session.
        Security.addProvider(new JSSEProvider());
    }

    public MailSender(String user, String password, String mailhost, String port) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(mailhost, "mailhost");
        Intrinsics.checkNotNullParameter(port, "port");
        this.username = user;
        this.password = password;
        Properties props = new Properties();
        props.setProperty("mail.transport.protocol", "smtp");
        props.setProperty("mail.smtp.host", mailhost);
        props.setProperty("mail.smtp.starttls.enable", "true");
        props.setProperty("mail.smtp.ssl.protocols", "TLSv1.2");
        props.setProperty("mail.smtp.auth", "true");
        props.setProperty("mail.smtp.port", port);
        // With quitwait set to false, sending returns without waiting for the server's reply to
        // QUIT.
        props.setProperty("mail.smtp.quitwait", "false");
        // getInstance creates a session per sender, so each one uses its own host, port and
        // credentials through its own authenticator.
        Session defaultInstance = Session.getInstance(props, this);
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getInstance(...)");
        this.session = defaultInstance;
    }

    /**
     * Returns true once a send succeeds. retryCount is the number of attempts left: 3 allows up to
     * three sends, each failure passing 2, then 1, then 0, which returns false. A count of 0 or
     * less returns false without trying.
     */
    public final synchronized boolean sendMail(String subject, String body, String sender, String recipients, String replyTo, File attachment, int retryCount) {
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(recipients, "recipients");
        Intrinsics.checkNotNullParameter(replyTo, "replyTo");
        boolean sent = true;
        if (retryCount > 0) {
            try {
                MimeMessage msg = new MimeMessage(this.session);
                msg.setSender(new InternetAddress(sender));
                msg.setFrom(new InternetAddress(sender));
                msg.setSubject(subject);
                msg.setReplyTo(new InternetAddress[]{new InternetAddress(replyTo)});
                // Line endings are first collapsed to LF and then all expanded to CRLF. Mixed
                // input such as a\r\nb\nc becomes a\r\nb\r\nc rather than gaining doubled CRs.
                String bodyCrLf = StringsKt.replace(body, "\r\n", "\n", false);
                String bodyCrLf2 = StringsKt.replace(bodyCrLf, "\n", "\r\n", false);
                Timber.Forest.v("Email Content:\n %s", bodyCrLf2);
                MimeBodyPart contentBP = new MimeBodyPart();
                byte[] bytes = bodyCrLf2.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                ByteArrayDataSource ds = new ByteArrayDataSource();
                ds.content = bytes;
                ds.contentType = "text/plain";
                contentBP.setDataHandler(new DataHandler(ds));
                MimeMultipart cont = new MimeMultipart();
                cont.addBodyPart(contentBP);
                if (attachment != null) {
                    MimeBodyPart bp2 = new MimeBodyPart();
                    FileDataSource fds = new FileDataSource(attachment);
                    bp2.setDataHandler(new DataHandler(fds));
                    // Recipients see the attachment under the file's own name, without its
                    // directory.
                    bp2.setFileName(attachment.getName());
                    cont.addBodyPart(bp2);
                }
                msg.setContent(cont);
                // A comma after the first character sends the text to the list parser for several
                // addresses. A single address, or text starting with a comma, goes through the
                // single-address constructor instead.
                if (StringsKt.indexOf(recipients, ',', 0, false) > 0) {
                    msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
                } else {
                    msg.setRecipient(Message.RecipientType.TO, new InternetAddress(recipients));
                }
                // Transport.send opens the connection itself using the session's properties and
                // authenticator, so no explicit connect is needed.
                Transport.send(msg);
            } catch (Exception e2) {
                Timber.Forest.w(e2);
                Timber.Forest.w("Trying to send again with retryCount: %s", Integer.valueOf(retryCount - 1));
                // Retry with one attempt fewer until the count runs out
                sent = sendMail(subject, body, sender, recipients, replyTo, attachment, retryCount - 1);
            }
            // This holds true from a successful attempt here, or whatever the retries returned.
            return sent;
        }
        // Reached only when no attempts remain.
        Timber.Forest.w("Max retryCount  %s exceeded.. returning false", Integer.valueOf(retryCount));
        return false;
    }

    @Override
    public final PasswordAuthentication getPasswordAuthentication() {
        // The mail library calls this when the session authenticates, and it returns the
        // credentials given to the constructor.
        return new PasswordAuthentication(this.username, this.password);
    }
}

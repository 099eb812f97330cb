package com.install4j.gui.views.media;

import com.install4j.config.jre.IncludedJreConfig;
import com.install4j.config.media.DataFilesConfig;
import com.install4j.config.media.InstallerScriptConfigProvider;
import com.install4j.config.media.MediaConfig;
import com.install4j.config.media.MediaFile;
import com.install4j.config.media.MediaType;
import com.install4j.config.media.PhaseScriptsConfig;
import com.install4j.gui.views.wizard.Wizard;
import com.install4j.gui.views.wizard.WizardStep;
import com.install4j.ide.ConfigFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * The wizard that creates or edits a media file. Its steps depend on the media type: the
 * installation directory (installers and packages) or top-level directory (archives), the data
 * files of installers, the bundled JRE, the installer icon and the scripts as customization
 * categories, and the summary.
 * A new media file joins the project when the wizard is finished.
 */
public class MediaWizard extends Wizard<MediaConfig> {
    private final MediaFile mediaFile;
    private final boolean newFile;
    private final Runnable onClose;

    public MediaWizard(ConfigFrame guiContext, MediaFile mediaFile, boolean newFile, Runnable onClose) {
        super(guiContext, (newFile ? "New Media File: " : "Media File: ") + (mediaFile.getName(false).isEmpty() ? mediaFile.getType().toString() : mediaFile.getName(false)),
            mediaFile.getMediaConfig());
        this.mediaFile = mediaFile;
        this.newFile = newFile;
        this.onClose = onClose;
        MediaConfig config = mediaFile.getMediaConfig();
        // The bundled JRE step edits an included JRE; "none" is one without a file.
        if (!(config.getJreConfig() instanceof IncludedJreConfig)) {
            config.setJreConfig(new IncludedJreConfig(config));
        }

        MediaType type = mediaFile.getType();
        boolean archive = !type.isInstaller() && !(config instanceof PhaseScriptsConfig);
        addStep(archive ? new TopLevelDirectoryStep(this) : new InstallerOptionsStep(this));
        if (type.isInstaller()) {
            addStep(new DataFilesStep(this));
        }
        addStep(new BundledJreStep(this, mediaFile.getPlatformDescriptor()));
        List<WizardStep> categories = new ArrayList<>();
        if (config instanceof DataFilesConfig) {
            categories.add(new InstallerIconStep(this));
        }
        if (config instanceof InstallerScriptConfigProvider) {
            categories.add(new CustomScriptStep(this));
        }
        if (config instanceof PhaseScriptsConfig) {
            for (ScriptPhase phase : ScriptPhase.values()) {
                categories.add(new PhaseScriptStep(this, phase));
            }
        }
        if (!categories.isEmpty()) {
            CustomizeStep customizeStep = new CustomizeStep(this);
            addStep(customizeStep);
            for (WizardStep category : categories) {
                addChildStep(customizeStep.getId(), category);
            }
        }
        addStep(new FinishedStep(this));
        initialize();
    }

    public MediaFile getMediaFile() {
        return mediaFile;
    }

    @Override
    public void finish() {
        if (newFile && !getGuiContext().getProject().getMediaRegistry().getMediaFiles().contains(mediaFile)) {
            getGuiContext().getProject().getMediaRegistry().getMediaFiles().add(mediaFile);
            markChanged(true);
        }
        if (isChanged()) {
            getGuiContext().setModified(true);
        }
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        if (onClose != null) {
            onClose.run();
        }
    }
}
